// A stand-in for the dotLottie animation player, which no registry serves: it takes the space the
// animation would fill and draws nothing.
package lottieplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lottie.LottieSource

@Composable
fun LottiePlayer(modifier: Modifier, source: LottieSource, autoplay: Boolean, loop: Boolean) {
    Box(modifier)
}
