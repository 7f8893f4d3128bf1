package app.configuration

/**
 * The back end's configuration as SetAppConfigurationUseCase last stored it.
 */
interface AppConfiguration {
    var siteUrl: String
    var available: Boolean
    var countryCodeByIp: String
    var marketCodeByIp: String
    var captchaSiteKey: String
    var keycloakEnabled: Boolean
    var fabricEnabled: Boolean
}
