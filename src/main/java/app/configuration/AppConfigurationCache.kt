package app.configuration

/**
 * Kept in memory only; one instance is shared by the whole app.
 */
class AppConfigurationCache : AppConfiguration {
    override var siteUrl: String = ""
    override var available: Boolean = false
    override var countryCodeByIp: String = ""
    override var marketCodeByIp: String = ""
    override var captchaSiteKey: String = ""
    override var keycloakEnabled: Boolean = false
    override var fabricEnabled: Boolean = false
}
