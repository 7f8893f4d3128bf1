package app.login

import app.auth2.LoginSessionStore

/**
 * Use case for saving user auth token.
 */
class SaveUserAuthTokenUseCase(private val sessionManager: LoginSessionStore) {
    fun saveUserAuthToken(authToken: String) {
        // Overwrites any previous value with the token exactly as given.
        sessionManager.setEmail(authToken)
    }
}
