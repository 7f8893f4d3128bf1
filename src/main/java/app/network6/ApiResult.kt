/*
 * Models call outcomes as an idle state with no data, an API message, or an error that converts to
 * IOException.
 */
package app.network6

import java.io.IOException

sealed class ApiResult {
    object IdleResult : ApiResult()
    data class ApiError(val message: String) : ApiResult()
    data class Error(val error: String) : ApiResult() {
        fun toException(): IOException {
            return IOException(error)
        }
    }
}
