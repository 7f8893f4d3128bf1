/*
 * Passes an email to the repository's account-existence check unchanged and returns its result as
 * is, callable like a function through operator invoke.
 */
package app.login

import app.auth.LoginResult
import app.auth.NoAuthResult
import app.auth.repository.AuthRepository
import app.result2.ApiResult

class CheckAccountExistsUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(
        email: String,
    ): ApiResult<NoAuthResult, LoginResult> {
        return authRepository.checkAccountExists(email)
    }
}
