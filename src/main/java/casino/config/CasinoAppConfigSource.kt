/*
 * Supplies the casino site URL from the environment and the API app id from a feature-flag string,
 * re-read on every access.
 */
package casino.config

import casino.configsource.CasinoConfigSource
import casino.env.CasinoEnv
import feature.flags.FeatureManager

class CasinoAppConfigSource(
    private val featureManager: FeatureManager,
    private val casinoEnv: CasinoEnv
) : CasinoConfigSource {

    override val siteUrl: String get() = casinoEnv.siteUrl

    override val apiAppId: String get() = featureManager.getFeatureString("casino_Base_nativeApiAppId")
}
