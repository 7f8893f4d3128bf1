/*
 * Sealed failure type with two cases: Unauthorized, and Generic, whose message can be turned into
 * an IOException.
 */
package app.result

import java.io.IOException

sealed class Outcome {

    object Unauthorized : Outcome()

    data class Generic(val error: String) : Outcome() {
        fun toIOException(): IOException = IOException(error)

        /**
         * Prints as Error(...), not Generic(...).
         */
        override fun toString(): String = "Error(error=$error)"
    }
}
