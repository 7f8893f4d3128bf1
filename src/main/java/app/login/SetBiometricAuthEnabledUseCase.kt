/*
 * Writes the given flag straight to the session store's biometric setting.
 */
package app.login

import app.auth2.LoginSessionStore

class SetBiometricAuthEnabledUseCase(private val sessionManager: LoginSessionStore) {
    fun setBiometricAuthEnabled(enabled: Boolean) {
        sessionManager.setBiometricEnabled(enabled)
    }
}
