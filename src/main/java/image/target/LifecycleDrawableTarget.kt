/*
 * Swaps a view's drawables and keeps any animated drawable running only while the lifecycle is
 * started. Lifecycle callbacks flip the started flag, and image callbacks replace the drawable.
 * Both then call updateAnimation, which starts or stops whatever drawable2 now returns.
 */
package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import image.transition.TransitionTarget

abstract class LifecycleDrawableTarget<T : View> : ViewTarget<T>, TransitionTarget, DefaultLifecycleObserver {

    /**
     * Starts false, so a drawable set before the lifecycle start stays stopped until onStart runs.
     */
    private var isStarted = false

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    abstract fun setDrawable(drawable: Drawable?)

    override fun onStart(drawable: Drawable?) = updateDrawable(drawable)

    override fun onSuccess(drawable: Drawable) = updateDrawable(drawable)

    override fun onError(drawable: Drawable?) = updateDrawable(drawable)

    /**
     * The old drawable is stopped before it is replaced, since updateAnimation only reaches the
     * new one.
     */
    protected fun updateDrawable(drawable: Drawable?) {
        // Stop animating the drawable before replacing it.
        (drawable2 as? Animatable)?.stop()

        // Update the drawable.
        setDrawable(drawable)

        // Start or stop animating the new drawable.
        updateAnimation()
    }

    /**
     * Does nothing when the current drawable is null or not Animatable.
     */
    protected fun updateAnimation() {
        val animatable = drawable2 as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }
}
