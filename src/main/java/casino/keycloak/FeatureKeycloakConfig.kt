/*
 * Supplies Keycloak settings from feature flags, read again on every property access, so changed
 * flag values show up without rebuilding the object. Only the cookie domain comes from the casino
 * environment. The OpenID configuration URL is produced by resolving a templated flag through the
 * URL resolver.
 */
package casino.keycloak

import app.url.UrlResolver
import auth.DataCasinoEnv
import casino.env.CasinoEnv
import feature.flags.FeatureManager

class FeatureKeycloakConfig(
    private val featureManager: FeatureManager,
    private val casinoEnv: CasinoEnv,
    private val templateEngine: UrlResolver,
) : DataCasinoEnv {
    companion object;

    override val redirectUrl: String
        get() = featureManager.getFeatureString("casino_Keycloak_redirectUrl")

    override val realm: String
        get() = featureManager.getFeatureString("casino_Keycloak_realm")

    override val scope: String
        get() = featureManager.getFeatureString("casino_Keycloak_scope")

    override val clientId: String
        get() = featureManager.getFeatureString("casino_Keycloak_clientId")

    val authApiEndpoint: String
        get() = featureManager.getFeatureString("casino_Base_authApiEndpoint")

    override val apiEndpoint: String
        get() = featureManager.getFeatureString("casino_Base_apiEndpoint")

    override val openIdConfigurationUrl: String
        get() {
            // The template may refer to these two keys. Both values are read from flags at the
            // moment of the call.
            val endpointAttrMap = mapOf(
                "authEndpoint" to authApiEndpoint,
                "realm" to realm,
            )
            return templateEngine.resolve(
                path = featureManager.getFeatureString("casino_Keycloak_templatedOidc"),
                params = endpointAttrMap
            )
        }

    override val gatekeeperApiEndpoint: String
        get() = featureManager.getFeatureString("casino_Base_gatekeeperApiEndpoint")

    override val cookieDomain: String
        get() = casinoEnv.getCookieDomain()
}
