package app.login

import app.auth2.LoginSessionStore
import user.repository.UserRepository

/**
 * Use case for retrieving previously saved user auth token when retry login attempt with token.
 */
class GetUserAuthTokenUseCase(
    private val sessionManager: LoginSessionStore,
    private val userRepository: UserRepository,
) {
    fun getAuthToken(email: String): String? {
        // Returns a value only when the stored email equals the given email exactly.
        return if (userRepository.getEmail() == email) {
            sessionManager.getUserId()
        } else {
            null
        }
    }
}
