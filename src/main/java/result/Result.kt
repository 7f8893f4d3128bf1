/*
 * Sealed outcome: an error convertible to IOException, or an unhandled message.
 */
package result

import java.io.IOException

sealed class Result {
    data class Error(val error: String) : Result() {
        fun toException() = IOException(error)
    }

    data class Unhandled(val message: String) : Result()
}
