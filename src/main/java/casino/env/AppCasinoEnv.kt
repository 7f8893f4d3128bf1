package casino.env

import app.configuration.AppConfiguration
import feature.flags.FeatureManager

/**
 * Reads the values the launch checks stored from the back end's configuration, so they are empty
 * until SetAppConfigurationUseCase has run.
 */
class AppCasinoEnv(
    private val appConfiguration: AppConfiguration,
    private val featureManager: FeatureManager
) : CasinoEnv {

    override val baseUrl: String get() = appConfiguration.siteUrl

    override val siteUrl: String get() = appConfiguration.siteUrl

    override val marketCode: String get() = appConfiguration.marketCodeByIp

    override val environment: String get() = "production"

    override fun isKeycloakEnabled(): Boolean = appConfiguration.keycloakEnabled

    override fun getCookieDomain(): String = appConfiguration.siteUrl
}
