package app.login

import app.auth.KeycloakAuthRequestResult
import app.auth.RefreshResult
import app.auth.repository.AuthRepository
import app.result2.ApiResult

/**
 * Use case for verifying credentials using the auth repository.
 */
class VerifyCredentialsUseCase(private val authRepository: AuthRepository) {
    /**
     * Verifies credentials using the auth repository.
     *
     * @param username The username for authentication.
     * @param password The password for authentication.
     * @return ApiResult containing the verification result or an error.
     */
    suspend operator fun invoke(
        username: String,
        password: String?,
    ): ApiResult<KeycloakAuthRequestResult, RefreshResult> {
        // Passes both values through unchanged, including a null password.
        return authRepository.verifyCredentials(username, password)
    }
}
