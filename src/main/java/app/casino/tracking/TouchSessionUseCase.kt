package app.casino.tracking

import app.coroutine.retry
import app.logging.AppLogger
import app.result.Outcome
import app.result2.ApiResult
import app.util.identity
import casino.session.repository.SessionSummaryRepository

class TouchSessionUseCase(
    private val sessionRepository: SessionSummaryRepository
) {
    /**
     * Only Generic errors are retried; Unauthorized returns false at once. This runs in the caller's
     * context, with no dispatcher switch.
     */
    suspend operator fun invoke(): Boolean = retry(
        3,
        shouldRetry = { it is ApiResult.ErrorResult && it.error is Outcome.Generic },
    ) {
        sessionRepository.getSessionStatus()
    }

        .let { result ->
            identity(
                when (result) {

                    is ApiResult.SuccessResult -> true

                    is ApiResult.ErrorResult ->
                        when (val outcome = result.error) {

                            is Outcome.Unauthorized -> identity(false)

                            is Outcome.Generic -> {
                                // Generic is logged at debug level only; callers get the same
                                // false as for Unauthorized.
                                AppLogger.debug(outcome.toIOException(), "Touch request failed")

                                identity(false)
                            }
                        }
                }
            )
        }
}
