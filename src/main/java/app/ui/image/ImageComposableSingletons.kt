package app.ui.image

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * Holds the shared composable lambda used as the default image content.
 */
internal object ImageComposableSingletons {
  /**
   * One shared lambda instance that all callers reuse as the default content.
   */
  internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    SubcomposeAsyncImageContent()
  }
}
