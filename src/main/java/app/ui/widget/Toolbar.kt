/*
 * Gives the toolbar 4dp elevation while the scroll view is scrolled down, and none at the top.
 */
package app.ui.widget

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import app.util.dpToPx

fun Toolbar.elevateOnScroll(scrollView: ScrollView) {
  // This replaces any earlier scroll listener on this view.
  scrollView.setOnScrollChangeListener {
    _: View, _: Int, scrollY: Int, _: Int, _: Int,
    ->
    updateElevation(this, scrollY)
  }
}

private fun updateElevation(toolbar: Toolbar, scrollY: Int) {
  toolbar.apply {
    elevation = context.dpToPx(if (scrollY > 0) 4 else 0).toFloat()
  }
}
