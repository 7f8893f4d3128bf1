/*
 * Holds lazily built default shimmer animation specs, each created on first access; only the
 * restart spec is exposed, through RestartSpec.
 */
package app.shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object ShimmerDefaults {
    private val _restartSpec by lazy {
        // Each cycle waits 200 ms and then animates over 1700 ms, so one pass takes 1900 ms before
        // jumping back to the start value.
        infiniteRepeatable(tween<Float>(1700, 200), RepeatMode.Restart)
    }

    private val reverseSpec by lazy {
        infiniteRepeatable(tween<Float>(600, 200), RepeatMode.Reverse)
    }

    val RestartSpec: InfiniteRepeatableSpec<Float>
        get() = _restartSpec
}
