package app.ui.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import java.util.WeakHashMap

/**
 * Makes a view's background transparent and puts the saved one back. A repeated makeTransparent
 * keeps the first saved background; restore without a saved one leaves the view alone.
 */
object WindowBackgrounds {
    private val saved = WeakHashMap<View, Drawable?>()

    fun makeTransparent(view: View) {
        if (!saved.containsKey(view)) saved[view] = view.background
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    fun restore(view: View) {
        if (saved.containsKey(view)) view.background = saved.remove(view)
    }
}
