package image.transition

import coil.request.ImageError
import coil.request.ImageRequest
import coil.request.ImageSuccess

/**
 * A [Transition] that immediately sets the drawable and does not animate.
 */
class InstantTransition(
    private val target: TransitionTarget,
    private val request: ImageRequest
) : Transition {

    override fun transition() {
        // Request types other than success or error are ignored, and nothing is set.
        when (request) {
            is ImageSuccess -> {
                target.onSuccess(result = request.drawable)
            }
            is ImageError -> {
                target.onError(error = request.drawable)
            }
        }
    }

    class Factory : Transition.Factory {

        override fun create(target: TransitionTarget, request: ImageRequest): Transition {
            return InstantTransition(target, request)
        }

        /**
         * The factory holds no state, so every instance is equal and shares one hash.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
