/*
 * Draws horizontal dividers under RecyclerView rows, optionally only between rows whose view types
 * are listed. onDraw picks which visible children get a divider. drawDivider then re-bounds the
 * single shared Drawable below each of those children and draws it.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable,
    private val leftInset: Int = 0,
    private val rightInset: Int = 0,
    private val typesWithDivider: List<Int> = emptyList()
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The last child gets no divider; with listed types, only two consecutive listed items get one.
        parent
            .children
            .toList()
            .dropLast(1)
            .forEach { child ->
                if (typesWithDivider.isEmpty()) {
                    drawDivider(child, c)
                } else {
                    // The next row is looked up at the child's layout position plus one. If no
                    // holder is found there, contains(null) is false and no divider is drawn.
                    val childViewHolder = parent.getChildViewHolder(child)
                    val type = childViewHolder.itemViewType
                    val shouldDrawDivider = typesWithDivider.contains(type) && typesWithDivider.contains(
                        parent.findViewHolderForAdapterPosition(childViewHolder.layoutPosition + 1)?.itemViewType
                    )
                    if (shouldDrawDivider) {
                        drawDivider(child, c)
                    }
                }
            }
    }

    private fun drawDivider(
        child: View,
        canvas: Canvas
    ) {
        // Example: with bottom 200, intrinsicHeight 2, left 0, paddingLeft 16, leftInset 8, right
        // 1080, paddingRight 16 and rightInset 0, the bounds are 24, 200, 1064, 202.
        val top = child.bottom
        val bottom = top + divider.intrinsicHeight
        val start = child.left + child.paddingLeft + leftInset
        val end = child.right - child.paddingRight - rightInset

        divider.setBounds(start, top, end, bottom)
        divider.draw(canvas)
    }
}
