/*
 * Shows the maintenance screen, reports that it was shown to the tracking listener, and offers a
 * button that starts an email to the support address through sendEmail. Hilt injects both fields
 * before onViewCreated uses them.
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
class MaintenanceFragment : Hilt_MaintenanceFragment(R.layout.fragment_maintenance) {
    @Inject lateinit var casinoEnv: CasinoEnv
    @Inject lateinit var trackingManager: ExtendedEventListener
    private val binding by viewBinding(FrameButtonBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This call runs on every onViewCreated, so the event fires again whenever the view is
        // recreated, for example after the screen returns from the back stack.
        trackingManager.onMaintenanceShown()
        setStatusBarColorAttr(
            android.R.attr.colorBackground,
            lightForegroundColor = true,
        )
        with(binding) {
            button.setOnClickListener {
                requireContext().sendEmail(casinoEnv.supportEmail)
            }
        }
    }
}
