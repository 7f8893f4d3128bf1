/*
 * Supplies the site URL and API app id by asking the environment config helper on every property
 * read.
 */
package casino.config

import app.envconfig.CasinoEnvConfigHelper
import casino.configsource.CasinoConfigSource

class CasinoEnvConfigSource(
    private val casinoEnvConfig: CasinoEnvConfigHelper
) : CasinoConfigSource {

    override val siteUrl: String get() = casinoEnvConfig.getSiteUrl()

    override val apiAppId: String get() = casinoEnvConfig.getApiAppId()
}
