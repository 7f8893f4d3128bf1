package app.login

import app.auth.FailureResult
import app.auth.Ignored
import app.auth.repository.AuthRepository
import app.result2.ApiResult

class ChangePasswordUseCase(private val authRepository: AuthRepository) {
    suspend fun changePassword(
        ticketId: String,
        newPassword: String,
    ): ApiResult<Ignored, FailureResult> {
        // Named arguments keep the ticket and the password from being swapped; both are passed on
        // unchanged.
        return authRepository.changePassword(
            ticketId = ticketId,
            newPassword = newPassword,
        )
    }
}
