package image.target

import android.view.View

/**
 * An image target that wraps a [view].
 */
interface ViewTarget<out T : View> : ImageTargetCallbacks {

    /** The underlying [view] for this image target. */
    val view: T
}
