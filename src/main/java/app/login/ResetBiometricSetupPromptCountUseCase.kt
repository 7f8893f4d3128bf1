/*
 * Sets the session store's login-attempt count back to zero.
 */
package app.login

import app.auth2.LoginSessionStore

class ResetBiometricSetupPromptCountUseCase(private val sessionManager: LoginSessionStore) {
    fun resetBiometricSetupPromptCount() {
        sessionManager.setLoginAttempts(0)
    }
}
