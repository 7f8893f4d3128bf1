/*
 * Extension factory, called as Shimmer.shimmer(...), that builds a ShimmerImpl and defaults to the
 * restart spec and a 0.6 width fraction.
 */
package app.shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec

fun Shimmer.Companion.shimmer(
    durationMillis: Long,
    animationSpec: InfiniteRepeatableSpec<Float> = ShimmerDefaults.RestartSpec,
    widthFraction: Float = 0.6f,
): Shimmer = ShimmerImpl(
    durationMillis = durationMillis,
    animationSpec = animationSpec,
    widthFraction = widthFraction,
)
