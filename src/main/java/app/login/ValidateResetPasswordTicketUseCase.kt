package app.login

import app.auth.Empty
import app.auth.FailureResult
import app.auth.repository.AuthRepository
import app.result2.ApiResult

class ValidateResetPasswordTicketUseCase(private val authRepository: AuthRepository) {
    /**
     * Succeeds only while the reset ticket from the mail is still valid.
     */
    suspend fun validate(ticketId: String): ApiResult<Empty, FailureResult> =
        authRepository.checkResetPasswordTicket(ticketId)
}
