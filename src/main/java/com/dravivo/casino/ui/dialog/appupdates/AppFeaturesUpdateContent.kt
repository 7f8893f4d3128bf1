/*
 * Shows a three-step tutorial inside a bottom-sheet dialog, built with Compose in a paged layout
 * with a row of page dots and Back/Next buttons. onCreateView hosts a ComposeView, which builds
 * the step list once and hands it to StepBottomSheet, and that renders each page through
 * StepScreen. The pager state, not StepPagerState, tracks the visible step, and swiping is off, so
 * only the buttons move between pages. Back on the first page calls viewModel.navigateToIntro.
 * Next on the last page calls onTutorialCompleted and then dismisses, and onDismiss then runs the
 * registered listener.
 */
package com.dravivo.casino.ui.dialog.appupdates

import app.lottie.LottieSource
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.setSize
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.button.CustomButtonBuilder as ButtonBuilder
import kotlinx.coroutines.launch
import strings.R
import app.theme.CasinoColors
import app.theme.TextStyles
import lottieplayer.LottiePlayer as a

@AndroidEntryPoint
class AppFeaturesUpdateContent : Hilt_AppFeaturesUpdateContent() {

	/**
	 * Holds the steps shown by the pager. currentStepIndex is never read or written here, because
	 * the current page is read from pagerState.
	 */
	data class StepPagerState(
		val steps: List<StepScreenState>,
		var currentStepIndex: Int = 0,
	)

	/**
	 * When both lottieFilePath and imageResId are set, StepScreen shows the Lottie animation and
	 * ignores the image.
	 */
	data class StepScreenState(
		val title: String,
		val description: String,
		val imageResId: Int? = null,
		val lottieFilePath: String? = null,
	)

	/**
	 * Because this is scoped to the activity, navigateToIntro and onTutorialCompleted act on the
	 * same view model instance the host activity uses.
	 */
	private val viewModel by activityViewModels<AppFeaturesUpdateViewModel>()
	private var onDismissListener: (() -> Unit)? = null

	/**
	 * Replaces any earlier listener, and passing null clears it. It runs after super.onDismiss on
	 * every dismissal.
	 */
	fun setOnDismissListener(listener: (() -> Unit)?) {
		onDismissListener = listener
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The content is wrapped in MaterialTheme so the Text composables below get theme defaults
		// for anything they do not set.
		return ComposeView(requireContext()).apply {
			setContent {
				MaterialTheme {
					GetWidgetUpdateStepBottomSheetData()
				}
			}
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// This also runs when the Next button calls dismiss() on the last page, so the listener
		// sees a finished tutorial and a user-cancelled one alike.
		onDismissListener?.invoke()
	}


	override fun onStart() {
		super.onStart()
		// onStart runs after the dialog exists, so it can be sized here. The cast throws if the
		// dialog is not a BottomSheetDialog.
		setSize(dialog as BottomSheetDialog)
	}

	@Composable
	private fun GetWidgetUpdateStepBottomSheetData() {
		// If the fragment is no longer attached to a context, nothing is composed.
		val context = context ?: return
		// remember keeps one list across recompositions, so the strings are resolved once per
		// composition entry. The Lottie paths are asset names.
		val state = remember {
			StepPagerState(
				steps = listOf(
					StepScreenState(
						title = context.getString(R.string.app_features_update_step_1_title),
						description = context.getString(R.string.app_features_update_step_1_description),
						lottieFilePath = "widget_update_step_1.lottie"
					),
					StepScreenState(
						title = context.getString(R.string.app_features_update_step_2_title),
						description = context.getString(R.string.app_features_update_step_2_description),
						lottieFilePath = "widget_update_step_2.lottie"
					),
					StepScreenState(
						title = context.getString(R.string.app_features_update_step_3_title),
						description = context.getString(R.string.app_features_update_step_3_description),
						lottieFilePath = "widget_update_step_3.lottie"
					)
				)
			)
		}

		// StepBottomSheet never calls its onDismiss parameter. The sheet is closed by dismiss()
		// inside the Next handler.
		StepBottomSheet(state = state, onDismiss = {})
	}

	@Composable
	fun StepBottomSheet(
		state: StepPagerState,
		onDismiss: () -> Unit,
	) {
		// The page count comes from the step list, which gives three pages here.
		val pagerState = rememberPagerState { state.steps.size }
		val scope = rememberCoroutineScope()

		// The sheet takes 90% of the available height and rounds only its top corners.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.fillMaxHeight(0.9f)
				.background(CasinoColors.color07, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
				.padding(16.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// weight(1f) gives the pager whatever height is left after the dots and buttons. With
			// user scrolling off, only animateScrollToPage changes the page.
			HorizontalPager(
				state = pagerState,
				modifier = Modifier
					.weight(1f),
				userScrollEnabled = false
			) { page ->
				StepScreen(state.steps[page])
			}


			Spacer(modifier = Modifier.height(16.dp))

			// Dots
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Center
			) {
				// With three steps on page 1, the middle dot is drawn at 10dp in the opaque
				// colour, and the other two are drawn at 8dp in the translucent colour.
				state.steps.indices.forEach { index ->
					val isSelected = pagerState.currentPage == index

					Box(
						modifier = Modifier
							.size(if (isSelected) 10.dp else 8.dp)
							.clip(CircleShape)
							.background(if (isSelected) Color(0xFFDAD2FF) else Color(0x66DAD2FF))
							.padding(8.dp)
					)
					// Spacers go only between dots, so three dots get two 8dp gaps.
					if (index < state.steps.size - 1) Spacer(modifier = Modifier.width(8.dp))
				}
			}

			Spacer(modifier = Modifier.height(16.dp))

			// Buttons
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 24.dp, vertical = 24.dp),
				horizontalArrangement = Arrangement.SpaceBetween
			) {
				val buttonWidth = 166.dp
				val buttonHeight = 52.dp
				val cornerRadius = 30.dp

				// The pressed flags become state, and a change in that state rebuilds the matching
				// button with or without the border from selectedModifier.
				val backInteractionSource = remember { MutableInteractionSource() }
				val isBackPressed by backInteractionSource.collectIsPressedAsState()
				val nextInteractionSource = remember { MutableInteractionSource() }
				val isNextPressed by nextInteractionSource.collectIsPressedAsState()

				// Returns a 2dp border modifier with the buttons' corner radius when pressed, and
				// a plain Modifier otherwise.
				val selectedModifier = remember(cornerRadius) {
					{ selected: Boolean ->
						if (selected) Modifier.border(2.dp, CasinoColors.color08, RoundedCornerShape(cornerRadius))
						else Modifier
					}
				}

				// The button is rebuilt only when its press state changes. Its click handler reads
				// pagerState.currentPage at click time, so it needs no page key.
				val backButton = remember(isBackPressed) {
					ButtonBuilder()
						.setText("Back")
						.setFontSize(16)
						.setTextColor(CasinoColors.color04)
						.setFontWeight(FontWeight.Bold)
						.setBackgroundColor(CasinoColors.color02)
						.setBorderColor(CasinoColors.color01)
						.setSize(buttonWidth, buttonHeight)
						.setCornerRadius(cornerRadius)
						.setPadding(0.dp, 4.dp)
						.setModifier(selectedModifier(isBackPressed))
						.setOnClick {
							// animateScrollToPage is a suspend call, so it runs in the
							// composition's coroutine scope, which is cancelled when this
							// composable leaves.
							scope.launch {
								// On page 0 there is no earlier step, so Back leaves the tutorial
								// through the view model instead of scrolling.
								if (pagerState.currentPage > 0) {
									pagerState.animateScrollToPage(pagerState.currentPage - 1)
								} else {
									viewModel.navigateToIntro()
								}
							}
						}
						.build()
				}

				// The label depends on the page, so the page is a key. With three steps, pages 0
				// and 1 show the "next" string and page 2 shows "done".
				val nextButton = remember(pagerState.currentPage, isNextPressed) {
					ButtonBuilder()
						.setText(
							if (pagerState.currentPage == state.steps.size - 1) requireContext().getString(R.string.app_features_update_done) else requireContext().getString(
								R.string.app_features_update_next
							)
						)
						.setFontSize(16)
						.setTextColor(CasinoColors.color01)
						.setFontWeight(FontWeight.Bold)
						.setBackgroundColor(CasinoColors.color06)
						.setBorderColor(CasinoColors.color08)
						.setSize(buttonWidth, buttonHeight)
						.setCornerRadius(cornerRadius)
						.setPadding(0.dp, 4.dp)
						.setModifier(selectedModifier(isNextPressed))
						.setOnClick {
							scope.launch {
								// With three steps, a click on page 0 or 1 moves forward one page,
								// and a click on page 2 finishes the tutorial.
								if (pagerState.currentPage < state.steps.size - 1) {
									pagerState.animateScrollToPage(pagerState.currentPage + 1)
								} else {
									// Completion is reported before dismiss(), so the view model
									// is updated before the dismiss listener runs.
									viewModel.onTutorialCompleted()
									dismiss()
								}
							}
						}
						.build()
				}

				// Both button boxes take weight 1, so they split the row's width equally after the
				// 8dp spacer.
				Box(
					modifier = Modifier
						.weight(1f)
						.fillMaxWidth()
				) {
					// build() returns a composable function, which is invoked here inside the box.
					backButton()
				}

				Spacer(modifier = Modifier.width(8.dp))

				Box(
					modifier = Modifier
						.weight(1f)
						.fillMaxWidth()
				) {
					nextButton()
				}
			}
		}
	}

	@Composable
	fun StepScreen(step: StepScreenState) {
		ConstraintLayout(
			modifier = Modifier.fillMaxSize()
		) {
			// Creates the constraint references for the title, the image slot and the description.
			val (title, image, description) = createRefs()

			Text(
				text = step.title,
				modifier = Modifier.constrainAs(title) {
					top.linkTo(parent.top, 16.dp)
					start.linkTo(parent.start, 16.dp)
				},
				color = Color.White,
				fontSize = 24.sp,
				fontWeight = FontWeight.Bold,
				fontFamily = TextStyles.getStyles()
			)

			// The Lottie path is checked first, so it wins over imageResId.
			if (step.lottieFilePath != null) {
				// Keyed on the path, so the asset source is recreated only when the step's file
				// changes.
				val source = remember(step.lottieFilePath) { LottieSource.Asset(step.lottieFilePath) }
				a(
					Modifier
						.fillMaxWidth()
						.height(400.dp)
						.constrainAs(image) {
							top.linkTo(title.bottom, 16.dp)
							start.linkTo(parent.start)
							end.linkTo(parent.end)
						}
						.padding(10.dp),
					source,
					true,
					true
				)
			} else if (step.imageResId != null) {
				// Used when there is no Lottie path. The step title serves as the image's content
				// description.
				Image(
					painter = painterResource(step.imageResId),
					contentDescription = step.title,
					modifier = Modifier
						.fillMaxWidth()
						.height(400.dp)
						.constrainAs(image) {
							top.linkTo(title.bottom, 16.dp)
							start.linkTo(parent.start)
							end.linkTo(parent.end)
						}
						.padding(10.dp)
				)
			}

			Text(
				text = step.description,
				modifier = Modifier
					.fillMaxWidth(0.85f)
					.constrainAs(description) {
						// Pinned below the image reference and above the parent's bottom edge, so
						// the description sits between them.
						top.linkTo(image.bottom, 21.dp)
						start.linkTo(parent.start, 16.dp)
						end.linkTo(parent.end, 16.dp)
						bottom.linkTo(parent.bottom, 16.dp)
					},
				color = Color.White,
				fontSize = 16.sp,
				fontFamily = TextStyles.getStyles(),
				textAlign = TextAlign.Center
			)
		}
	}

	companion object
}
