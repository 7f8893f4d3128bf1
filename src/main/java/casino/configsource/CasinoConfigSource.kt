package casino.configsource

/**
 * The site address and the native API's app id, used by the updater.
 */
interface CasinoConfigSource {
    val siteUrl: String
    val apiAppId: String
}
