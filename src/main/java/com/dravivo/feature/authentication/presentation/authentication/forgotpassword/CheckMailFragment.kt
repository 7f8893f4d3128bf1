/*
 * Shows a screen whose primary button leads to an email app chooser. onViewCreated sets up three
 * parts in order: the toolbar, whose back arrow pops the navigation stack; the primary button,
 * which forwards clicks to the view model; and an observer that opens the chooser whenever the
 * view model emits a result event. The fragment holds no state of its own and sends every click
 * through the view model, so tracking happens there.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.observeEvent
import app.util.openEmailChooser
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding
import app.ui.screens.ImageToolbarBinding
import navigation.ColorRes as ColorResources
import navigation.WidgetIcons as DrawableResources
import navigation.LayoutRes as LayoutResources
import navigation.StringRes as StringResources
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class CheckMailFragment : Hilt_CheckMailFragment(LayoutResources.fragmentCheckMail) {
    private val viewModel: CheckMailFragmentViewModel by viewModels()

    private val binding: ImageToolbarBinding by viewBinding(ImageToolbarBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupPrimaryButton()
        observeResult()
    }

    private fun setupToolbar() {
        setStatusBarColorAttr(android.R.attr.colorBackground, lightForegroundColor = true)
        binding.toolbar.setNavigationIcon(
            requireContext().getDrawableCompat(DrawableResources.navigationIcon)?.apply {
                setTint(requireContext().getColorCompat(ColorResources.navigationIconTint))
            }
        )
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    private fun setupPrimaryButton() {
        binding.primaryButton.setOnClickListener { viewModel.onContinueClicked() }
    }

    private fun observeResult() {
        // Observation is bound to viewLifecycleOwner, so it ends when the view is destroyed rather
        // than when the fragment is.
        viewModel.result.observeEvent(viewLifecycleOwner) { requireContext().openEmailChooser(getString(StringResources.emailChooserTitle)) }
    }
}
