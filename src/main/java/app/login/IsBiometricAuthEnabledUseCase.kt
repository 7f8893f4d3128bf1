/*
 * Reports the session store's logged-in state as the biometric-enabled flag.
 */
package app.login

import app.auth2.LoginSessionStore

class IsBiometricAuthEnabledUseCase(private val sessionManager: LoginSessionStore) {
    fun isBiometricAuthEnabled() =
        sessionManager.isLoggedIn()
}
