package image.target

import android.graphics.drawable.Drawable

/**
 * Receives the drawables of an image request.
 */
interface ImageTargetCallbacks {

    /**
     * Called with a [drawable] when the image request starts.
     */
    fun onStart(drawable: Drawable?) {}

    /**
     * Called with the [drawable] when the image request is successful.
     */
    fun onSuccess(drawable: Drawable) {}

    /**
     * Called with a [drawable] when the image request is unsuccessful.
     */
    fun onError(drawable: Drawable?) {}
}
