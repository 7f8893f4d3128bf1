/*
 * Contract for applying an image result to a target; factories build one per result, instant by
 * default.
 */
package image.transition

import coil.request.ImageResult

interface Transition {

    fun transition()

    interface Factory {

        fun create(target: TransitionTarget, request: ImageResult): Transition

        companion object {

            @JvmField
            val defaultFactory: Transition.Factory = InstantTransition.Factory()
        }
    }
}
