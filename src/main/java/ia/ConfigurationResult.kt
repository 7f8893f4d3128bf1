/*
 * Models configuration outcomes: an Error whose hidden message becomes an IOException, or an
 * Unhandled message.
 */
package ia

import java.io.IOException

sealed class ConfigurationResult {

    data class Error(private val error: String) : ConfigurationResult() {
        fun toIOException(): IOException {
            return IOException(error)
        }
    }

    data class Unhandled(val message: String) : ConfigurationResult()
}
