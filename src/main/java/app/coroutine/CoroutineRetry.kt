package app.coroutine

import kotlinx.coroutines.delay

/**
 * Runs [block] up to [attemptLimit] times, waiting [delayMillis] between attempts while
 * [shouldRetry] accepts the result. The last attempt's result is returned as is.
 */
suspend fun <T> retry(
    attemptLimit: Int = 5,
    delayMillis: Long = 1000,
    shouldRetry: (T) -> Boolean,
    onRetry: ((t: T) -> Unit)? = null,
    block: suspend () -> T
): T {
    // The last attempt runs outside the loop, so its result is returned unchecked. An attemptLimit
    // of 1 or less still calls block once.
    repeat(attemptLimit - 1) {
        val invoke = block()
        if (shouldRetry(invoke)) {
            onRetry?.invoke(invoke)
            delay(delayMillis)
        } else {
            return invoke
        }
    }
    return block()
}
