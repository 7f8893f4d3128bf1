/*
 * Shows the screen for regions the Play Store does not support, reports that it was shown each
 * time its view is created, and lets the user email support through sendEmail. The injected
 * environment supplies the address, and the injected listener receives the event.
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
class PlayStoreUnsupportedRegionFragment : Hilt_PlayStoreUnsupportedRegionFragment(
    R.layout.fragment_play_store_unsupported_region,
) {
    @Inject lateinit var casinoEnv: CasinoEnv
    @Inject lateinit var trackingManager: ExtendedEventListener
    private val binding by viewBinding(FrameButtonBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        trackingManager.onPlayStoreUnsupportedRegionShown()
        setStatusBarColorAttr(
            android.R.attr.colorBackground,
            lightForegroundColor = true,
        )
        with(binding) {
            button.setOnClickListener {
                // The supportEmail value is read when the button is tapped, not when the listener
                // is set.
                requireContext().sendEmail(casinoEnv.supportEmail)
            }
        }
    }
}
