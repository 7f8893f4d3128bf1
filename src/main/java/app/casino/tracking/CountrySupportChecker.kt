/*
 * Decides whether the user's country counts as supported. An install from an installer that is not
 * allowed always yields false; otherwise the IP-derived country code is checked against a
 * comma-separated feature-flag list. Both outcomes are wrapped in SuccessResult.
 */
package app.casino.tracking

import app.configuration.AppConfiguration
import app.coroutine.DispatcherProvider
import app.deviceinfo.AppInfo2
import app.installsource.InstallSourceCheck
import app.result2.ApiResult
import feature.flags.FeatureManager
import java.util.Locale
import kotlinx.coroutines.withContext

class CountrySupportChecker(
    private val appConfiguration: AppConfiguration,
    private val appPackageInfoProvider: AppInfo2,
    private val installSourceChecker: InstallSourceCheck,
    private val featureManager: FeatureManager,
    private val dispatchers: DispatcherProvider
) {

    suspend fun isCountrySupported(): ApiResult<Boolean, Any> = withContext(dispatchers.mainContext) {
        if (!installSourceChecker.isInstallerAllowed(appPackageInfoProvider.packageName)) {
            ApiResult.SuccessResult(false)
        } else {
            // Both sides are lowercased with Locale.US, so "ZA" and "za" match whatever the device
            // locale is.
            val currentCountryCode = appConfiguration.countryCodeByIp.lowercase(Locale.US)
            val marketsStr =
                featureManager.getFeatureString("casino_PlayStoreSupportedRegions_list")

            // Parse the string like "ZA, AU, AE" to list
            val supportedMarkets = marketsStr.split(",")
                .asSequence()
                .filter { it.isNotBlank() }
                .map { it.trim() }
                .map { it.lowercase(Locale.US) }

            // A blank flag leaves the sequence empty, so no country is supported; flag " ZA, AU"
            // with IP country "au" gives true.
            val isSupported = supportedMarkets.contains(currentCountryCode)

            ApiResult.SuccessResult(
                isSupported
            )
        }
    }

}
