package app.login

import app.auth.ErrorResult
import app.auth.Ignored
import app.auth.repository.AuthRepository
import app.result2.ApiResult

class ChangePasswordUseCase(private val authRepository: AuthRepository) {
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
    ): ApiResult<Ignored, ErrorResult> {
        // Named arguments keep the two same-typed passwords from being swapped; both are passed on
        // unchanged.
        return authRepository.changePassword(
            currentPassword = currentPassword,
            newPassword = newPassword,
        )
    }
}
