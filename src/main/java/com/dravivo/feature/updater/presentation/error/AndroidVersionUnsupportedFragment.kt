/*
 * Shows a screen for devices whose Android version is not supported, with one button that hands
 * the configured site URL to a share chooser. Hilt injects the config source and the package info
 * before onViewCreated runs, and the binding is created from the view through bind, so both are
 * read only after the view exists. The click handler reads siteUrl when the button is clicked, not
 * when the listener is set up.
 */
package com.dravivo.feature.updater.presentation.error

import android.os.Bundle
import android.view.View
import app.deviceinfo.AppInfo2
import com.dravivo.feature.updater.R
import com.dravivo.feature.updater.databinding.FragmentAndroidVersionUnsupportedBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import casino.configsource.CasinoConfigSource
import app.util.setStatusBarColorAttr
import app.util.shareUrl
import viewbinding.viewBinding

@AndroidEntryPoint
class AndroidVersionUnsupportedFragment : Hilt_AndroidVersionUnsupportedFragment(R.layout.fragment_android_version_unsupported) {

    @Inject
    lateinit var updaterEnv: CasinoConfigSource

    @Inject
    lateinit var appPackageInfoProvider: AppInfo2

    private val binding by viewBinding(FragmentAndroidVersionUnsupportedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorAttr(android.R.attr.colorBackground, true)

        binding.appRedirectButton.setOnClickListener {
            // Shares updaterEnv.siteUrl rather than opening it, passing this app's package name
            // as application.
            requireContext().shareUrl(
                url = updaterEnv.siteUrl,
                chooserTitle = getString(R.string.updater_share_title),
                currentApplicationId = appPackageInfoProvider.packageName
            )
        }
    }
}
