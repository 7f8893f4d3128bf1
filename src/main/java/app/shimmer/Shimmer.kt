/*
 * Shimmer contract for dp-to-pixel conversion, brush creation and the animation spec; the empty
 * companion hosts extension factories.
 */
package app.shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Brush

interface Shimmer {
    fun toPixels(dp: Float): Float

    fun createBrush(width: Float, offsetX: Long): Brush

    fun getAnimationSpec(): InfiniteRepeatableSpec<Float>

    companion object
}
