package image.transition

import android.graphics.drawable.Drawable

/**
 * An image target that exposes its current [Drawable].
 */
interface TransitionTarget {

    /** The current [Drawable] associated with this image target. */
    val drawable2: Drawable?
}
