/*
 * Loads the summary for one session id and maps the repository result to a SessionSummaryState,
 * running on dispatchers.mainContext. It reads the market code from the user repository, then asks
 * the session repository for the summary with an attempt limit of three. A success with no login
 * session data gives the idle state; otherwise login totals, the currency code and optional slot
 * data are combined into a success state. A final error is logged and returned as an error state
 * carrying a message.
 */
package app.casino.tracking

import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.logging.AppLogger
import app.result2.ApiResult
import casino.session.model.SessionSummaryDetails
import casino.session.repository.SessionSummaryRepository
import com.dravivo.casino.domain.usecase.SessionSummary
import kotlinx.coroutines.withContext
import user.repository.UserRepository

class GetSessionSummaryUseCase(
    private val sessionRepository: SessionSummaryRepository,
    private val userRepository: UserRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend operator fun invoke(sessionId: String): SessionSummaryState = withContext(
        context = dispatchers.mainContext,
    ) {
        // The market code is read once, so every retry attempt sends the same value.
        val marketCode = userRepository.getMarketCode()
        val response = retry(
            attemptLimit = 3,
            shouldRetry = { it is ApiResult.ErrorResult && it.error is SessionSummaryDetails.Thrown },
        ) {
            sessionRepository.getSessionSummary(marketCode = marketCode, sessionId = sessionId)
        }

        when (response) {
            is ApiResult.SuccessResult -> {
                // A missing login session model returns the idle state even when slot data is
                // present.
                val loginSessionModel = response.data.loginSessionModel
                    ?: return@withContext SessionSummaryState.SessionSummaryIdle

                // When slot data is absent, the summary carries null for it instead of failing.
                val slotSessionSummary = response.data.slotSessionModel?.let {
                    SlotSessionSummary(
                        totalBets = it.totalBets,
                        totalWins = it.totalWins,
                        remainingBalance = it.remainingBalance,
                        startedTime = it.startedTime,
                        endedTime = it.endedTime,
                    )
                }

                SessionSummaryState.SessionSummarySuccess(
                    summary = SessionSummary(
                        loginSessionSummary = SessionSummary2(
                            bets = loginSessionModel.bets,
                            winnings = loginSessionModel.winnings,
                        ),
                        currencyIsoCode = response.data.currencyIsoCode,
                        slotSessionSummary = slotSessionSummary,
                    ),
                )
            }

            is ApiResult.ErrorResult -> {
                val details: SessionSummaryDetails = response.error
                // Text gives its value; Thrown gives the throwable's message, or its toString when
                // the message is null; any other details type gives only its simple class name.
                val message = when (details) {
                    is SessionSummaryDetails.Text -> details.value
                    is SessionSummaryDetails.Thrown -> details.throwable.message
                        ?: details.throwable.toString()
                    else -> details.javaClass.simpleName
                }
                AppLogger.error("Failed to get session summary: $message")
                SessionSummaryState.SessionSummaryError(message)
            }
        }
    }
}
