/*
 * Sets a loaded result's drawable on the target at once, calling the success or error callback to
 * match the result type. Its factory holds no state, so every instance is equal and shares the
 * class's hash code; it is also the default factory in Transition.
 */
package image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that immediately sets the drawable and does not animate.
 */
class InstantTransition(
    private val target: TransitionTarget,
    private val request: ImageResult
) : Transition {

    override fun transition() {
        when (request) {
            is SuccessResult -> {
                target.onSuccess(drawable = request.drawable)
            }
            is ErrorResult -> {
                target.onError(drawable = request.drawable)
            }
        }
    }

    class Factory : Transition.Factory {

        override fun create(target: TransitionTarget, request: ImageResult): Transition {
            return InstantTransition(target, request)
        }

        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
