/*
 * Answers the Environment queries from fixed sources: the base URL, site URL and support email
 * come from CasinoEnv, the cookie domain from the env config helper, and the app domain from
 * AppConfiguration.
 */
package casino.webconfig

import app.configuration.AppConfiguration
import app.envconfig.CasinoEnvConfigHelper
import casino.env.CasinoEnv
import casino.env.Environment

/**
 * Contains configuration properties for the casino.
 */
class CasinoWebConfig(
    val appConfiguration: AppConfiguration,
    private val casinoEnv: CasinoEnv,
    private val casinoEnvConfig: CasinoEnvConfigHelper
) : Environment {

    override fun getCasinoBaseUrl(): String = casinoEnv.baseUrl

    /**
     * Appends token and player id as path segments, e.g. token abc and player 42 give
     * siteUrl/accountverification/abc/42.
     */
    override fun getAccountVerificationUrl(identificationToken: String, playerId: String): String {
        return "${casinoEnv.siteUrl}/accountverification/$identificationToken/$playerId"
    }

    /**
     * Verification is reported as enabled unconditionally.
     */
    override fun isVerificationEnabled(): Boolean {
        return true
    }

    override fun getCasinoDomain(): String = casinoEnvConfig.getCookieDomain()

    override fun getAppDomain(): String = appConfiguration.siteUrl

    override val supportEmail: String get() = casinoEnv.supportEmail
}
