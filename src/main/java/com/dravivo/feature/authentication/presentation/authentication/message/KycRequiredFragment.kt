/*
 * Shows a screen whose primary button opens an account verification URL built from navigation
 * arguments. When the view is created it styles the toolbar and asks the view model to build the
 * URL from the identification token and player id. It then observes the view model's one-shot
 * event and wires the button to open the delivered URL. Until that event arrives, this code sets
 * no click listener on the button.
 */
package com.dravivo.feature.authentication.presentation.authentication.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.observeEvent
import app.util.setStatusBarColorAttr
import app.util.viewUrl
import viewbinding.viewBinding
import app.ui.screens.ImageToolbarAltBinding
import navigation.ColorRes as ColorResources
import navigation.WidgetIcons as DrawableResources
import navigation.LayoutRes as LayoutResources
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KycRequiredFragment : Hilt_KycRequiredFragment(LayoutResources.fragmentKycRequired) {

    /**
     * Scoped to this fragment, so the same view model is reused across view recreations.
     */
    private val viewModel by viewModels<KycRequiredFragmentViewModel>()
    /**
     * Parsed lazily through KycRequiredFragmentArgs.fromBundle; a missing or null argument throws
     * on first access, here during the requestToken call.
     */
    private val args by navArgs<KycRequiredFragmentArgs>()

    private val binding: ImageToolbarAltBinding by viewBinding {
        ImageToolbarAltBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // Runs on every onViewCreated, so each view recreation posts a fresh URL event.
        viewModel.requestToken(
            identificationToken = args.identificationToken,
            playerId = args.playerId
        )

        // Observing after the request still receives the URL, because postValue dispatches later
        // on the main thread and LiveData also hands its latest value to a new observer.
        observeUrl()
    }

    private fun observeUrl() {
        // The button opens the URL once the view model has delivered it
        viewModel.tokenEvent.observeEvent(viewLifecycleOwner) { url ->
            binding.primaryButton.setOnClickListener { requireContext().viewUrl(url) }
        }
    }

    private fun setupToolbar() {
        this.setStatusBarColorAttr(android.R.attr.colorBackground, true)
        val icon = requireContext().getDrawableCompat(DrawableResources.navigationIcon)
        icon?.setTint(requireContext().getColorCompat(ColorResources.navigationIconTint))
        binding.toolbar.navigationIcon = icon

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }
}
