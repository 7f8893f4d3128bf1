/*
 * Forwards an email to the repository's password-reset request and returns its result unchanged;
 * the operator invoke lets callers call the instance like a function.
 */
package app.login

import app.auth.KeycloakRefreshTokenRequestResult
import app.auth.LogoutResult
import app.auth.repository.AuthRepository
import app.result2.ApiResult

/**
 * Use case for handling forgotten password functionality.
 */
class RequestPasswordResetUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(
        email: String,
    ): ApiResult<KeycloakRefreshTokenRequestResult, LogoutResult> {
        return authRepository.requestPasswordReset(email)
    }
}
