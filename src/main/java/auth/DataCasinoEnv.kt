package auth

/**
 * Endpoints and sign-in (Keycloak) settings of the data layer. apiEndpoint serves account,
 * session, version and settings; gatekeeperApiEndpoint serves attribution, wallet, games and push.
 */
interface DataCasinoEnv {
    val redirectUrl: String
    val realm: String
    val scope: String
    val clientId: String
    val apiEndpoint: String
    val openIdConfigurationUrl: String
    val gatekeeperApiEndpoint: String
    val cookieDomain: String
}
