/*
 * Reads the stored login-attempt count and saves it plus one, so 2 becomes 3.
 */
package app.login

import app.auth2.LoginSessionStore

class IncrementLoginAttemptUseCase(private val sessionManager: LoginSessionStore) {
    fun incrementLoginAttempts() {
        sessionManager.setLoginAttempts(sessionManager.getLoginAttempts() + 1)
    }
}
