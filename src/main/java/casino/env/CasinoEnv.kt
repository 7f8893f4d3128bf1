package casino.env

/**
 * The casino site the app wraps: its URLs, market and login switches. AppCasinoEnv reads them from
 * the back end's configuration, ConfigCasinoEnv from the editable environment config.
 */
interface CasinoEnv {
    /**
     * Root the web view loads and route paths are appended to; ends with a slash.
     */
    val baseUrl: String
    val siteUrl: String
    val marketCode: String

    /**
     * Reported to analytics as the "environment" user property.
     */
    val environment: String

    /**
     * Name under which the native bridge is exposed to the site and to games.
     */
    val jsInterfaceName: String get() = "NativeBridge"
    val supportEmail: String get() = "support@www.live.example"
    val appsFlyerDevKey: String get() = "APPSFLYER_DEV_KEY_PLACEHOLDER"

    fun isKeycloakEnabled(): Boolean

    fun getCookieDomain(): String
}
