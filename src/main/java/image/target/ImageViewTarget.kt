/*
 * Shows request drawables in an ImageView and reads the current one back from it. Equality and
 * hash code follow the wrapped view, so two targets on the same view are equal.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * An image target that wraps an [ImageView].
 */
open class ImageViewTarget(
    override val view: ImageView,
) : LifecycleDrawableTarget<ImageView>() {

    override val drawable2: Drawable?
        get() = view.drawable

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    /**
     * Compares views only, matching hashCode, so one view maps to one target in hash-based
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageViewTarget && view == other.view
    }

    override fun hashCode() = view.hashCode()
}
