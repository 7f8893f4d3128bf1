/*
 * Exposes environment settings from a config message that GetCurrentEnvironmentConfigUseCase
 * supplies. The first getter call blocks its thread until the use case's flow emits once, and that
 * message is then cached for the life of the helper. Each getter looks up one key in the message's
 * fields (strings) or flags (booleans) map and returns a fixed fallback when the key is absent.
 * Each fallback equals the defaultValue, or the flag value, given for the same key in
 * EnvConfigProvider.
 */
package app.envconfig

import app.proto.config.ConfigMessage
import app.proto.config.GetCurrentEnvironmentConfigUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class CasinoEnvConfigHelper(
    private val getCurrentEnvironmentConfigUseCase: GetCurrentEnvironmentConfigUseCase,
) {
    // Loaded once, blocking on the first emitted config
    private val config: ConfigMessage by lazy {
        runBlocking {
            // first() takes only the first emission and cancels the flow; if the flow completes
            // without emitting it throws, and since lazy keeps no failed result, the next access
            // runs the use case again.
            getCurrentEnvironmentConfigUseCase.execute().first()
        }
    }

    private fun getEnvironmentConfig(): ConfigMessage {
        return config
    }

    fun getApiAppId(): String {

        // A missing key yields the fallback rather than null, so callers always get a non-null
        // string.
        return getEnvironmentConfig().fields.get("API_APP_ID") ?: "TEST_API_APP_ID_PLACEHOLDER"

    }

    fun getApiEndpoint(): String {

        return getEnvironmentConfig().fields.get("API_ENDPOINT") ?: "https://www.staging.example/api/"

    }

    fun getAuthApiEndpoint(): String {

        return getEnvironmentConfig().fields.get("AUTH_API_ENDPOINT") ?: "https://auth.staging.example/"

    }

    fun getCookieDomain(): String {

        return getEnvironmentConfig().fields.get("COOKIE_DOMAIN") ?: "https://www.staging.example/"

    }

    fun getFirebaseEnvironment(): String {

        return getEnvironmentConfig().fields.get("FIREBASE_ENVIRONMENT") ?: "siteTest"

    }

    fun getGatekeeperApiEndpoint(): String {

        return getEnvironmentConfig().fields.get("GATEKEEPER_API_ENDPOINT") ?: "https://www.staging.example/"

    }

    fun getKeycloakRealm(): String {

        return getEnvironmentConfig().fields.get("KEYCLOAK_REALM") ?: "SITE"

    }

    fun getMarketCode(): String {

        return getEnvironmentConfig().fields.get("MARKET_CODE") ?: "___en"

    }

    fun getSiteUrl(): String {

        return getEnvironmentConfig().fields.get("SITE_URL") ?: "https://www.staging.example/"

    }

    fun isIddqdEnabled(): Boolean {

        return getEnvironmentConfig().flags.get("IDDQD_ENABLED") ?: false

    }

    fun isKeycloakEnabled(): Boolean {

        return getEnvironmentConfig().flags.get("KEYCLOAK_ENABLED") ?: false

    }

    /**
     * Returns true without touching config, so it never triggers the blocking load.
     */
    fun isAvailable(): Boolean {
        return true
    }
}
