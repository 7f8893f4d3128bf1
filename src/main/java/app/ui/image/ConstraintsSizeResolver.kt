/*
 * Serves both as a Coil size resolver and as a layout modifier. Each measure pass stores the
 * incoming constraints in a state flow. size() suspends until a stored value maps to non-null
 * through a_2.c and returns the first such result. updateSize stores constraints without a layout
 * pass.
 */
package app.ui.image

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.compose.a_2
import coil.compose.e_2
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Resolves the image size from the constraints this modifier is measured with.
 */
class ConstraintsSizeResolver :
  SizeResolver,
  LayoutModifier {
  private val sizeState = MutableStateFlow(e_2.c())

  override suspend fun size(): Size = sizeState
    .mapNotNull { constraints -> a_2.c(constraints) }
    .first()

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    // The constraints are stored before measuring, so a pending size() call can resume.
    sizeState.value = constraints
    val placeable = measurable.measure(constraints)
    return layout(
      width = placeable.O0(),
      height = placeable.F0(),
      placementBlock = { placeable.h(0, 0) },
    )
  }

  fun updateSize(constraints: Constraints) {
    sizeState.value = constraints
  }
}
