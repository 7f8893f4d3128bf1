/*
 * Supplies Keycloak settings where redirect URL, scope and client id are fixed strings. The other
 * values are read from the env helper on every access. The OpenID configuration URL is built from
 * the auth endpoint and the realm.
 */
package casino.keycloak

import app.envconfig.CasinoEnvConfigHelper
import auth.DataCasinoEnv

class CasinoEnvKeycloakConfig(private val casinoEnvConfig: CasinoEnvConfigHelper) : DataCasinoEnv {
    companion object;

    override val redirectUrl = "com.example.casino://android/keycloak"

    override val realm: String
        get() = casinoEnvConfig.getKeycloakRealm()

    override val scope = "openid profile email offline_access"

    override val clientId = "example-web"

    val authApiEndpoint: String
        get() = casinoEnvConfig.getAuthApiEndpoint()

    override val apiEndpoint: String
        get() = casinoEnvConfig.getApiEndpoint()

    override val openIdConfigurationUrl: String
        get() = "${authApiEndpoint}auth/realms/$realm/.well-known/openid-configuration"

    override val gatekeeperApiEndpoint: String
        get() = casinoEnvConfig.getGatekeeperApiEndpoint()

    override val cookieDomain: String
        get() = casinoEnvConfig.getCookieDomain()
}
