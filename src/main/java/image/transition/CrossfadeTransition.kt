/*
 * Animates an image target from its current drawable to a loaded result's drawable through a
 * crossfade drawable, then hands that drawable to the target's success or error callback. The
 * nested factory decides per result whether to crossfade: only successful results not served from
 * the memory cache get this transition, and all others fall back to the default instant
 * transition. The duration must be positive in both the factory and the transition.
 */
package image.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that animates from the target's current drawable to the new one over [durationMillis].
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int,
    val placeholderCached: Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The start drawable is faded unless the result is a success whose placeholder was cached.
        val result = CrossfadeDrawable(
            start = target.getDrawable(),
            end = request.drawable,
            scale = request.request.scale,
            durationMillis = durationMillis,
            fadeStart = request !is SuccessResult || !request.isPlaceholderCached,
            preferExactIntrinsicSize = placeholderCached
        )
        when (request) {
            is SuccessResult -> {
                target.onSuccess(result)
            }
            is ErrorResult -> {
                target.onError(result)
            }
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val placeholderCached: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: ImageResult): Transition {
            // Failed results and memory cache hits use the default transition.
            if (request !is SuccessResult) return Transition.Factory.defaultFactory.create(target, request)
            // A memory cache hit is set at once without animation, since the default factory
            // builds an instant transition.
            if (request.dataSource == DataSource.MEMORY_CACHE) return Transition.Factory.defaultFactory.create(target, request)
            return CrossfadeTransition(target, request, durationMillis, placeholderCached)
        }

        /**
         * Two factories are equal when their duration and placeholder flag match, which keeps
         * equality consistent with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is CrossfadeTransition.Factory) {
                return durationMillis == other.durationMillis && placeholderCached == other.placeholderCached
            }
            return false
        }

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + placeholderCached.hashCode()
            return result
        }
    }
}
