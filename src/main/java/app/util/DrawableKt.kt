/*
 * Tints a drawable after mutate, so instances shared through resources keep their colour.
 */
package app.util

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tintDrawable(newColor: Int) {
    val drawable = this.mutate()

    DrawableCompat.setTint(drawable, newColor)
}
