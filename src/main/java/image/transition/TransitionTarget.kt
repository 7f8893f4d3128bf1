package image.transition

import android.graphics.drawable.Drawable
import image.target.ImageTargetCallbacks

/**
 * An image target that exposes its current [Drawable].
 */
interface TransitionTarget : ImageTargetCallbacks {

    /** The current [Drawable] associated with this image target. */
    val drawable2: Drawable?

    /**
     * Read by the crossfade as its starting image; null when nothing is shown.
     */
    fun getDrawable(): Drawable? = drawable2
}
