package image.transition

import android.graphics.drawable.Drawable
import image.target.ImageTargetCallbacks

interface TransitionTarget : ImageTargetCallbacks {

    /**
     * Read by the crossfade as its starting image; null when nothing is shown.
     */
    fun getDrawable(): Drawable?
}
