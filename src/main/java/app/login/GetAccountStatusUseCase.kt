/*
 * Looks up an account's status by email through the repository, with no change to the input or the
 * result.
 */
package app.login

import app.auth.LoginData
import app.auth.RestrictionStatus
import app.auth.repository.AuthRepository
import app.result2.ApiResult

class GetAccountStatusUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(
        email: String,
    ): ApiResult<LoginData, RestrictionStatus> {
        return authRepository.getAccountStatus(email)
    }
}
