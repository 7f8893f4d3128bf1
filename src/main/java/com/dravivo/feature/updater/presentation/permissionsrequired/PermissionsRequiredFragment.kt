/*
 * Asks the user to allow installs from unknown sources and reacts when they return from system
 * settings. Pressing continue goes to the view model, whose navigateEvents signal makes
 * openAppSettings raise awaitingSettingsReturn and open the unknown-sources settings for this
 * package. When the fragment resumes with that flag set, it clears the flag, checks the permission
 * and reports granted or denied back to the view model. A grant comes back as openSettingsEvents
 * and pops the back stack to updaterStart. A denial comes back as a snackbar whose action reopens
 * the settings.
 */
package com.dravivo.feature.updater.presentation.permissionsrequired

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deviceinfo.AppInfo2
import viewbinding.viewBinding
import app.ui.widget.elevateOnScroll
import app.util.FlowObservers
import app.util.canInstallUnknownApps
import app.util.openUnknownSourcesSettings
import com.dravivo.feature.updater.R
import navigation.WidgetIcons as UpdaterDrawables
import navigation.Ids as UpdaterId
import navigation.StringRes as UpdaterString
import com.dravivo.feature.updater.databinding.FragmentPermissionsRequiredBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import casino.configsource.CasinoConfigSource
import javax.inject.Inject

@AndroidEntryPoint
class PermissionsRequiredFragment :
    Hilt_PermissionsRequiredFragment(R.layout.fragment_permissions_required) {

    private val binding by viewBinding(FragmentPermissionsRequiredBinding::bind)
    private val viewModel by viewModels<PermissionsRequiredViewModel>()

    @Inject
    lateinit var casinoConfigSource: CasinoConfigSource

    @Inject
    lateinit var appPackageInfoProvider: AppInfo2

    private val args by navArgs<PermissionsRequiredFragmentArgs>()

    /**
     * Shared by openAppSettings and onResume, and true only between leaving for the settings
     * screen and the next resume.
     */
    private var awaitingSettingsReturn = false

    private fun observeViewModel() {
        FlowObservers.observe(viewModel.navigateEvents, viewLifecycleOwner) { openAppSettings() }
        FlowObservers.observe(viewModel.snackbarEvents, viewLifecycleOwner) {
            // The snackbar action goes through openAppSettings, so the flag is raised again and
            // the next resume checks the permission once more.
            Snackbar.make(requireView(), UpdaterString.unknownSourcesMessage, Snackbar.LENGTH_LONG)
                .setAction(UpdaterString.openSettingsAction) { openAppSettings() }
                .show()
        }
        FlowObservers.observe(viewModel.openSettingsEvents, viewLifecycleOwner) {
            // Passing false keeps the updaterStart destination itself on the stack and removes
            // only the destinations above it.
            findNavController().popBackStack(UpdaterId.updaterStart, false)
        }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun onContinueClicked() {
        viewModel.onContinue()
    }

    private fun openAppSettings() {
        awaitingSettingsReturn = true
        requireContext().openUnknownSourcesSettings(appPackageInfoProvider.packageName)
    }

    override fun onResume() {
        super.onResume()
        // Re-check the permission once the user comes back from the system settings screen
        if (awaitingSettingsReturn) {
            // Cleared before the check, so later resumes that follow no settings trip report
            // nothing to the view model.
            awaitingSettingsReturn = false
            if (requireContext().canInstallUnknownApps()) {
                viewModel.onPermissionGranted()
            } else {
                viewModel.onPermissionDenied()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.elevateOnScroll(binding.scrollView)

        binding.toolbar.apply {
            setNavigationIcon(UpdaterDrawables.back)
            setNavigationOnClickListener { navigateUp() }
        }

        binding.continueButton.setOnClickListener { onContinueClicked() }

        // From API 26 (Oreo) the messageApi26 text is used, and both formats take args.versionName
        // as their argument.
        binding.message.text = getString(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) UpdaterString.messageApi26
            else UpdaterString.message,
            args.versionName
        )

        observeViewModel()
    }
}
