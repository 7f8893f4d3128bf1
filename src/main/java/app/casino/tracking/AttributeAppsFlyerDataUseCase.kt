/*
 * Sends attribution data to the attribution repository along with the current refresh token and
 * email. It retries while the result is an ErrorResult and logs a warning if the final result is
 * still an error. The caller gets no result or exception from this path.
 */
package app.casino.tracking

import app.attribution.AttributionRepository
import app.attribution.model.AttributionError.Http
import app.attribution.model.AttributionError.Unexpected
import app.auth2.LoginSessionStore
import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.logging.AppLogger
import app.result2.ApiResult.ErrorResult
import app.util.identity
import kotlinx.coroutines.withContext

class AttributeAppsFlyerDataUseCase(
    private val attributionRepository: AttributionRepository,
    private val sessionManager: LoginSessionStore,
    private val dispatchers: DispatcherProvider
) {
    suspend operator fun invoke(attributionData: Map<String, Any?>) {
        withContext(dispatchers.mainContext) {
            // After the last attempt, fold turns Http and Unexpected errors into their message and
            // any other error into its class simple name before logging. Success is ignored.
            retry(
                shouldRetry = { it is ErrorResult },
                attemptLimit = 3
            ) {
                // Token and email are read inside the block, so each attempt uses the store's
                // current values.
                val sessionId = sessionManager.getRefreshToken()
                val email = sessionManager.getEmail()
                attributionRepository.attribute(sessionId, email, attributionData)
            }.fold(
                onError = {
                    val message = when (it) {
                        is Http -> it.message
                        is Unexpected -> it.message
                        else -> it.javaClass.simpleName
                    }.identity()
                    AppLogger.warn("Failed to attribute AppsFlyer data: $message")
                },
                onSuccess = {}
            )
        }
    }
}
