package app.result

import java.io.IOException

sealed class Outcome {

    object Idle : Outcome()

    data class Failure(val error: String) : Outcome() {
        /**
         * Wraps the message for callers that expect an IOException.
         */
        fun toIOException(): IOException = IOException(error)

        /**
         * Prints as Error(...), not Failure(...).
         */
        override fun toString(): String = "Error(error=$error)"
    }
}
