package app.ui.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/**
 * Extends BoxScope, so content lambdas can use box alignment while reading the painter and display
 * settings given to the image.
 */
interface AsyncImageScope : BoxScope {

  /**
   * The preferred alpha to apply to the painter.
   */
  val alpha: Float

  /**
   * The scale algorithm to apply to the painter.
   */
  val contentScale: ContentScale

  /**
   * The color filter to apply to the painter.
   */
  val colorFilter: ColorFilter?

  /**
   * The content description to associate with this image.
   */
  val contentDescription: String?

  /**
   * Specifies the horizontal and vertical alignment of the painter.
   */
  val alignment: Alignment

  /**
   * The painter that contains the image.
   */
  val painter: AsyncImagePainter
}
