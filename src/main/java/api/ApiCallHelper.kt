package api

import app.result2.ApiResult
import kotlin.coroutines.cancellation.CancellationException

object ApiCallHelper {

    /**
     * Runs one API call. A call that throws (no connection, an unreadable body) gives [fallback] as
     * its error; cancellation is passed on.
     */
    suspend fun <T, E> call(block: suspend () -> ApiResult<T, E>, fallback: E): ApiResult<T, E> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.ErrorResult(fallback)
        }
}
