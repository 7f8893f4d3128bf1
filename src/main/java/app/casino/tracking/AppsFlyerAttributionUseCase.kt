/*
 * Sends AppsFlyer attribution data to the attribution repository along with the refresh token and
 * a package/versionCode string. Error results are retried, and if the final result is still an
 * error, a warning is logged. Nothing is returned, so a failed attribution shows up only in the
 * log.
 */
package app.casino.tracking

import app.attribution.AttributionRepository
import app.attribution.model.AttributionError
import app.auth2.LoginSessionStore
import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.deviceinfo.AppInfo2
import app.logging.AppLogger
import app.result2.ApiResult
import app.util.identity
import kotlinx.coroutines.withContext

class AppsFlyerAttributionUseCase(
    private val attributionRepository: AttributionRepository,
    private val sessionManager: LoginSessionStore,
    private val appPackageInfoProvider: AppInfo2,
    private val dispatchers: DispatcherProvider
) {

    suspend fun attributeAppsFlyerData(attributes: Map<String, Any>): Unit = withContext(dispatchers.mainContext) {
        // Built once before the retry, so every attempt sends the same identifier, for example
        // "<package>/42" for version code 42.
        val appInfo = "${appPackageInfoProvider.packageName}/${appPackageInfoProvider.versionCode}"
        // The refresh token is read inside the block, so each attempt reads it again.
        val attributionResult = retry(
            attemptLimit = 3,
            shouldRetry = { it is ApiResult.ErrorResult },
            block = {
                attributionRepository.newAttribute(sessionManager.getRefreshToken(), appInfo, attributes)
            }
        )

        (attributionResult as? ApiResult.ErrorResult)?.error?.also { error ->
            AppLogger.warn(
                "Failed to attribute AppsFlyer data: ${
                    identity(
                        when (error) {
                            is AttributionError.Http -> error.message
                            is AttributionError.Unexpected -> error.message
                            else -> error::class.java.simpleName
                        }
                    )
                }"
            )
        }
    }

}
