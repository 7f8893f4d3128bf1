/*
 * Joins the login session store's device id onto the casino base URL, returns an empty string for
 * a blank id, and resets the session on every path before returning.
 */
package app.casino.tracking

import app.auth2.LoginSessionStore
import app.coroutine.DispatcherProvider
import casino.env.CasinoEnv
import kotlinx.coroutines.withContext

class CheckPayAndPlayUrlUseCase(
    private val casinoEnv: CasinoEnv,
    private val sessionManager: LoginSessionStore,
    private val dispatchers: DispatcherProvider
) {
    suspend operator fun invoke(): String {
        return withContext(dispatchers.mainContext) {
            val deviceId = sessionManager.getDeviceId()
            val url = when {
                deviceId.isBlank() -> {
                    ""
                }

                // A leading slash is dropped, so "/pay" yields the base URL plus "pay".
                deviceId.startsWith("/") -> {
                    "${casinoEnv.baseUrl}${deviceId.drop(1)}"
                }

                else -> casinoEnv.baseUrl + deviceId
            }
            sessionManager.resetSession()
            url
        }
    }
}
