/*
 * Registers the device's Firebase push token with the push notification repository. The token is
 * fetched first and registration is then attempted through retry, and any failure is logged rather
 * than thrown.
 */
package app.casino.tracking

import app.coroutine.retry
import app.result2.ApiResult
import com.google.firebase.messaging.FirebaseMessaging
import app.logging.AppLogger
import result.Result
import push.PushNotificationRepository

class SetDeviceTokenFromFirebaseUseCase(
    private val pushNotificationRepository: PushNotificationRepository
) {
    suspend operator fun invoke() {
        val firebaseInstance = FirebaseMessaging.getInstance()
        // A failed or cancelled token request is only logged, like a failed registration below.
        val firebaseToken = try {
            fetchFirebaseToken(firebaseInstance)
        } catch (e: Exception) {
            AppLogger.log("Firebase token request failed: ${e.message ?: e}")
            return
        }
        // The predicate marks only Result.Error failures as retryable, so Result.Unhandled and
        // other error kinds are not retried.
        when (val setDeviceTokenResult = retry(
            attemptLimit = 3,
            shouldRetry = { it is ApiResult.ErrorResult && it.error is Result.Error },
            block = { pushNotificationRepository.registerToken(firebaseToken) }
        )) {
            is ApiResult.ErrorResult -> {
                // The log text depends on the error kind: the Unhandled message, the Error
                // exception's message or the exception itself when that message is null, and
                // otherwise the error's class name.
                val failureString = setDeviceTokenResult.error.let {
                    when (it) {
                        is Result.Unhandled -> "${it.message}"
                        is Result.Error -> "${it.toException().message ?: it.toException()}"
                        else -> "${it::class.java.simpleName}"
                    }
                }
                AppLogger.log("Set device token call failed: $failureString")
            }
            is ApiResult.SuccessResult -> Unit
        }
    }
}
