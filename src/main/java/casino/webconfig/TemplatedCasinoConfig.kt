/*
 * Answers the Environment queries mostly from CasinoEnv and AppConfiguration, but builds the
 * account verification link by resolving a feature-flag template through UrlResolver with the site
 * URL, token and player id as context.
 */
package casino.webconfig

import app.configuration.AppConfiguration
import app.url.UrlResolver
import casino.env.CasinoEnv
import casino.env.Environment
import feature.flags.FeatureManager

class TemplatedCasinoConfig(
    val appConfiguration: AppConfiguration,
    private val featureManager: FeatureManager,
    private val templateEngine: UrlResolver,
    private val casinoEnv : CasinoEnv
) : Environment {
    /**
     * Keys of the context map handed to the resolver alongside the template.
     */
    companion object {
        private const val KEY_PLAYER_ID = "playerId"
        private const val KEY_IDENTIFICATION_TOKEN = "identificationToken"
        private const val KEY_SITE_URL = "siteUrl"
    }

    override fun getCasinoBaseUrl(): String  = casinoEnv.baseUrl

    override fun getAccountVerificationUrl(identificationToken: String, playerId: String): String {
        // The template is fetched from the feature manager on every call; nothing is cached here.
        val accountVerificationUrl =
            featureManager.getFeatureString("casino_NativeLogin_templated_verificationUrl_v2")

        val context = mapOf(
            KEY_SITE_URL to casinoEnv.siteUrl,
            KEY_IDENTIFICATION_TOKEN to identificationToken,
            KEY_PLAYER_ID to playerId
        )
        return templateEngine.resolve(accountVerificationUrl, context)
    }


    /**
     * Verification is reported as disabled regardless of the flag value.
     */
    override fun isVerificationEnabled(): Boolean {
        return false
    }

    /**
     * Unlike CasinoWebConfig, the casino domain here is the whole site URL rather than a cookie
     * domain.
     */
    override fun getCasinoDomain(): String = casinoEnv.siteUrl

    override fun getAppDomain(): String = appConfiguration.siteUrl

    override val supportEmail: String get() = casinoEnv.supportEmail

}
