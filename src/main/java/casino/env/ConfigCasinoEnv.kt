/*
 * Implements CasinoEnv over CasinoEnvConfigHelper. Each value is read again on every access, so
 * edits to the config show up without recreating this object.
 */
package casino.env

import app.envconfig.CasinoEnvConfigHelper
import feature.flags.FeatureManager

/**
 * Reads every value from the environment config edited on the env-config screen.
 */
class ConfigCasinoEnv(
    private val casinoEnvConfig: CasinoEnvConfigHelper,
    private val featureManager: FeatureManager
) : CasinoEnv {

    /**
     * baseUrl and siteUrl both come from the same site URL value.
     */
    override val baseUrl: String get() = casinoEnvConfig.getSiteUrl()

    override val siteUrl: String get() = casinoEnvConfig.getSiteUrl()

    override val marketCode: String get() = casinoEnvConfig.getMarketCode()

    override val environment: String get() = casinoEnvConfig.getFirebaseEnvironment()

    override fun isKeycloakEnabled(): Boolean = casinoEnvConfig.isKeycloakEnabled()

    override fun getCookieDomain(): String = casinoEnvConfig.getCookieDomain()
}
