/*
 * Shows the unsupported-region screen, logs that it was shown through the injected tracking
 * listener, and lets the user write to support with sendEmail. Inside onViewCreated, the tracking
 * call comes first, then the status bar is styled and the button is wired.
 */
package com.dravivo.casino.ui.error

import android.os.Bundle
import android.view.View
import app.ui.bindings.FrameButtonBinding
import casino.env.CasinoEnv
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.R
import app.tracking.api.ExtendedEventListener
import app.util.sendEmail
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding

@AndroidEntryPoint
class UnsupportedRegionFragment : Hilt_UnsupportedRegionFragment(R.layout.fragment_unsupported_region) {
    @Inject lateinit var casinoEnv: CasinoEnv
    @Inject lateinit var trackingManager: ExtendedEventListener
    private val binding by viewBinding(FrameButtonBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        trackingManager.onUnsupportedRegionShown()
        setStatusBarColorAttr(
            android.R.attr.colorBackground,
            lightForegroundColor = true,
        )
        with(binding) {
            button.setOnClickListener {
                // The address is taken from casinoEnv at tap time, so the current supportEmail of
                // the injected environment is used.
                requireContext().sendEmail(casinoEnv.supportEmail)
            }
        }
    }
}
