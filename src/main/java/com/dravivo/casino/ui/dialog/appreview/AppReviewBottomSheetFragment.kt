/*
 * Bottom sheet that asks the user to rate the app. When the view is created, it fixes the sheet
 * height, expands it, loads a rounded background image, wires the two buttons and reports that it
 * was shown. Rate stores the last-shown time, clears the postponed time and calls requestReview,
 * dismissing only from its callback. Later stores the current time as postponed and dismisses.
 * Each dismissal is also reported through the view model.
 */
package com.dravivo.casino.ui.dialog.appreview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.PageContentBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import navigation.LayoutRes
import navigation.WidgetIcons
import app.util.requestReview
import viewbinding.viewBinding

@AndroidEntryPoint
class AppReviewBottomSheetFragment : Hilt_AppReviewBottomSheetFragment() {

    companion object

    private val binding: PageContentBinding by viewBinding(PageContentBinding::bind)
    private val viewModel: AppReviewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutRes.fragment_app_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        setupClickListeners()
        // This runs on every view creation, so a recreated fragment reports being shown again.
        viewModel.trackShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both button paths end in dismiss(), so this also fires after Rate and Later.
        viewModel.trackDismissed()
        super.onDismiss(dialog)
    }

    private fun configureBottomSheet() {
        val bHolder = binding.content
        bHolder.layoutParams = bHolder.layoutParams.apply {
            // The cast fails unless content is a direct CoordinatorLayout child, which
            // BottomSheetBehavior.from also requires.
            this as CoordinatorLayout.LayoutParams
            // This converts 487 dp to pixels; at density 2.0 it becomes 974 px.
            height = (487 * resources.displayMetrics.density).toInt()
        }

        val behavior = BottomSheetBehavior.from(bHolder)
        // -1 is PEEK_HEIGHT_AUTO; the sheet is then forced fully expanded so it opens at the fixed
        // height.
        behavior.setPeekHeight(-1)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        loadBackgroundImage()
    }

    private fun loadBackgroundImage() {
        // The image is center-cropped first, then only the top corners are rounded, with radius 34
        // px and margin 0.
        Glide.with(this)
            .load(WidgetIcons.app_review_background)
            .transform(
                ImageTransformation(),
                RoundedCornersTransformation(34, 0, RoundedCornersTransformation.CornerType.TOP)
            )
            .into(binding.image)
    }

    private fun setupClickListeners() {
        binding.secondaryButton.setOnClickListener { onLaterClicked() }
        binding.primaryButton.setOnClickListener { onRateClicked() }
    }

    private fun onRateClicked() {
        viewModel.trackRateClicked()
        viewModel.saveLastShownDate()
        // Zero clears the postponed timestamp, whereas Later stores the current time.
        viewModel.savePostponed(0L)

        // The sheet is dismissed only inside this callback, so it stays open if the callback never
        // runs.
        requireActivity().requestReview {
            viewModel.trackReviewCompleted()
            dismiss()
        }
    }

    private fun onLaterClicked() {
        // The value is epoch milliseconds, taken before tracking and dismissal.
        viewModel.savePostponed(System.currentTimeMillis())
        viewModel.trackLater()
        dismiss()
    }
}
