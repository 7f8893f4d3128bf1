/*
 * Shows a generic error screen whose single button shares the site URL through the shareUrl
 * helper. Hilt injects the environment and app-info fields, and then onViewCreated styles the
 * status bar from the colorBackground theme attribute and wires the button, which reads those
 * fields only when tapped.
 */
package com.dravivo.casino.ui.error

import android.os.Bundle
import android.view.View
import app.ui.bindings.FrameButtonBinding
import casino.env.CasinoEnv
import dagger.hilt.android.AndroidEntryPoint
import app.deviceinfo.AppInfo2 as AppInfo
import javax.inject.Inject
import navigation.R
import app.util.setStatusBarColorAttr
import app.util.shareUrl
import viewbinding.viewBinding

@AndroidEntryPoint
class GenericErrorFragment : Hilt_GenericErrorFragment(R.layout.fragment_generic_error) {

    private val binding by viewBinding(FrameButtonBinding::bind)

    @Inject lateinit var casinoEnv: CasinoEnv
    @Inject lateinit var appPackageInfoProvider: AppInfo

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorAttr(
            android.R.attr.colorBackground,
            lightForegroundColor = true,
        )
        with(binding) {
            // The values are read at tap time, so siteUrl and packageName come from the injected
            // objects as they are then, not as they were when the view was created.
            button.setOnClickListener {
                requireContext().shareUrl(
                    url = casinoEnv.siteUrl,
                    chooserTitle = getString(R.string.common_share_chooser_title),
                    currentApplicationId = appPackageInfoProvider.packageName,
                )
            }
        }
    }
}
