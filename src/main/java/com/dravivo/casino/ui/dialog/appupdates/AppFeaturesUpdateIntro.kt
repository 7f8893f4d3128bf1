/*
 * Shows a bottom-sheet dialog whose Compose content stacks a title, a Lottie animation from an
 * asset, a description and a button. onCreateView hosts that content in a ComposeView. The
 * button's click calls navigateToContent on a view model shared with the host activity. onStart
 * sizes the dialog through setSize, and dismissing the dialog runs the callback last passed to
 * setOnDismissCallback.
 */
package com.dravivo.casino.ui.dialog.appupdates

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.button.CustomButtonBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.setSize
import app.lottie.LottieSource
import lottieplayer.LottiePlayer
import resources.R
import app.theme.CasinoColors
import app.theme.TextStyles

@AndroidEntryPoint
class AppFeaturesUpdateIntro : Hilt_AppFeaturesUpdateIntro() {

    /**
     * Holds the hook from setOnDismissCallback; null means dismissal runs nothing extra. As a
     * plain field it is not restored when the system recreates the fragment.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Scoped to the activity, so the activity and other fragments using activityViewModels get
     * this same instance.
     */
    private val viewModel: AppFeaturesUpdateViewModel by activityViewModels()

    @Composable
    fun AppUpdateButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The button's own color and 30dp corner are drawn behind it, and the caller's modifier is
        // chained after this background, so its constraints place the drawn shape too.
        val background = Modifier.background(CasinoColors.color21, RoundedCornerShape(30.dp))
        // The button is built once and kept across recompositions
        val buttonState = remember {
            // Because remember has no keys, the onClick and modifier used are the ones from the
            // first composition.
            CustomButtonBuilder()
                .setText(requireContext().getString(R.string.app_update_button))
                .setFontSize(18)
                .setTextColor(Color.Black)
                .setFontWeight(FontWeight.ExtraBold)
                .setBackgroundColor(CasinoColors.color21)
                .setBorderColor(CasinoColors.color22)
                .setSize(345.dp, 52.dp)
                .setCornerRadius(30.dp)
                .setPadding(0.dp, 4.dp)
                .setOnClick(onClick)
                .setModifier(background.then(modifier))
                .build()
        }

        // The built result is invoked as a composable function here to emit the button.
        buttonState()
    }

    @Composable
    fun AppUpdateContent(
        onDismiss: () -> Unit
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    CasinoColors.color11,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(16.dp)
        ) {
            // The references chain the children top to bottom: title, animation, description,
            // button, each 16dp below the one before.
            val (title, animation, description, button) = createRefs()

            Text(
                text = requireContext().getString(R.string.app_update_title),
                modifier = Modifier
                    .constrainAs(title) {
                        // Pinned to the top start and limited to half the parent width, so longer
                        // titles wrap within the left half.
                        top.linkTo(parent.top, 16.dp)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth(0.5f),
                color = Color.White,
                fontSize = 36.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = TextStyles.getStyles(),
                letterSpacing = (-0.03).sp,
                lineHeight = 44.sp
            )

            // Keyed by the constant asset name, so the source object is created once and reused on
            // recomposition.
            val animationSource = remember("widget_update_intro.json") {
                LottieSource.Asset("widget_update_intro.json")
            }
            LottiePlayer(
                Modifier
                    .fillMaxSize()
                    .height(350.dp)
                    .constrainAs(animation) {
                        // Start and end links center the animation under the title.
                        top.linkTo(title.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(10.dp),
                animationSource,
                true,
                true
            )

            Text(
                text = requireContext().getString(R.string.app_update_description),
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(animation.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = TextStyles.getStyles(),
                textAlign = TextAlign.Center
            )

            // The onDismiss lambda runs on click; from onCreateView it calls navigateToContent and
            // does not itself close the dialog.
            AppUpdateButton(
                onDismiss,
                Modifier.constrainAs(button) {
                    top.linkTo(description.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking the bottom closes the chain, so the sheet's height follows the
                    // stacked content plus these margins.
                    bottom.linkTo(parent.bottom, 16.dp)
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The fragment's whole view is this ComposeView; MaterialTheme supplies defaults, while
        // colors and fonts come from CasinoColors and TextStyles.
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    AppUpdateContent {
                        this@AppFeaturesUpdateIntro.viewModel.navigateToContent()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The superclass finishes its own dismissal before the caller's callback runs.
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Sizing waits for onStart because the dialog exists by then; the cast throws
        // ClassCastException if the dialog is not a BottomSheetDialog.
        setSize(dialog as BottomSheetDialog)
    }

    /**
     * A later call replaces an earlier callback, and passing null clears it.
     */
    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    companion object
}
