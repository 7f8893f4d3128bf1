package image.transition

import coil.request.ImageRequest

interface Transition {

    fun transition()

    interface Factory {

        fun create(target: TransitionTarget, request: ImageRequest): Transition

        companion object {

            @JvmField
            val defaultFactory: Transition.Factory = InstantTransition.Factory()
        }
    }
}
