package app.graphics

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * Return the intrinsic size of the drawable, or [Size.Unspecified] when it has none.
 */
private val Drawable.intrinsicSize: Size
    get() {
        val iw = intrinsicWidth
        val ih = intrinsicHeight
        // Drawables without an intrinsic size report -1, so negatives give Unspecified.
        return if (iw >= 0 && ih >= 0) {
            Size(iw.toFloat(), ih.toFloat())
        } else {
            Size.Unspecified
        }
    }

/**
 * NONE skips locking; concurrent first access may create more than one Handler.
 */
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
