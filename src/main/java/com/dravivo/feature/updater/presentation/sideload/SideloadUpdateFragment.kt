/*
 * Offers the user a newer APK, built from the SideloadUpdateData passed as a navigation argument,
 * and turns the view model's outputs into UI actions. A tap on the update button hands the update
 * details to the view model. The view model's UI state drives the button's loading state and
 * one-shot error dialogs. A downloaded file launches an install intent, and an emitted version
 * name navigates through the permission-required action. A skip event is forwarded to the
 * activity-scoped shared view model. Mandatory updates hide every skip path, and optional ones get
 * both a skip button and a toolbar navigation icon.
 */
package com.dravivo.feature.updater.presentation.sideload

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import casino.configsource.CasinoConfigSource
import app.deviceinfo.AppInfo2 as AppInfo
import viewbinding.viewBinding
import app.ui.widget.elevateOnScroll
import app.util.hide
import app.util.canInstallUnknownApps
import app.util.createInstallIntent
import app.util.flowWithObserver
import app.util.setStatusBarColorAttr
import app.util.stateWithObserver
import com.dravivo.feature.updater.R
import com.dravivo.feature.updater.databinding.FragmentSideloadUpdateBinding
import com.dravivo.feature.updater.presentation.UpdaterSharedViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SideloadUpdateFragment : Hilt_SideloadUpdateFragment(R.layout.fragment_sideload_update) {
    private val binding by viewBinding(FragmentSideloadUpdateBinding::bind)

    private val viewModel: SideloadUpdateFragmentViewModel by viewModels()

    /**
     * Scoped to the activity rather than this fragment, so the skip signal reaches whatever else
     * shares that activity's view model.
     */
    private val sharedViewModel: UpdaterSharedViewModel by activityViewModels()

    @Inject
    lateinit var casinoConfigSource: CasinoConfigSource

    @Inject
    lateinit var appPackageInfoProvider: AppInfo

    private val navArgs by navArgs<SideloadUpdateFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorAttr(android.R.attr.colorBackground, lightForegroundColor = true)

        binding.toolbar.elevateOnScroll(binding.scrollView)

        // Listeners and text are set before the observers start, so the button is wired before any
        // state arrives.
        bindData(navArgs.updateData)

        observeState()
    }

    private fun observeState() {
        viewModel.uiState.stateWithObserver(viewLifecycleOwner) { state ->
            binding.updateButton.run { if (state.isDownloadingApk) showLoading() else showContent() }

            // The error is consumed on first read, so a re-delivered state, for example after the
            // view is recreated, does not show the same dialog twice.
            val error = state.error.getContentIfNotHandled()
            if (error != null) {
                when (error) {
                    is SideloadUpdateError.ErrorNetwork -> getString(R.string.sideload_update_error_network).showDialog()
                    is SideloadUpdateError.ErrorUnknown -> getString(R.string.sideload_update_error_unknown).showDialog()
                }
            }
        }

        viewModel.apkFile.flowWithObserver(viewLifecycleOwner) { outputFile ->
            val intent = requireActivity().createInstallIntent(outputFile, appPackageInfoProvider.fileProviderAuthority)

            startActivity(intent)
        }

        viewModel.versionName.flowWithObserver(viewLifecycleOwner) { versionName ->
            val navigationAction = SideloadUpdateFragmentDirections.actionPermissionRequired(versionName)

            findNavController().navigate(navigationAction)
        }

        // The skip itself is handled by the shared view model; this fragment only relays the
        // event.
        viewModel.skipEvent.flowWithObserver(viewLifecycleOwner) { sharedViewModel.triggerUpdate() }
    }

    private fun bindData(updateData: SideloadUpdateData) {
        binding.run {
            updateButton.setOnClickListener {
                viewModel.retrieveSideloadUpdate(
                    versionName = updateData.versionName,
                    versionCode = updateData.versionCode,
                    downloadUrl = updateData.url,
                    md5Checksum = updateData.md5Checksum,
                    fileSize = updateData.fileSize,
                    hasAccessToInstallPackages = requireActivity().canInstallUnknownApps(),
                )
            }

            // A mandatory update leaves no way to skip: the button is hidden and no toolbar
            // navigation icon or listener is set.
            if (updateData.isMandatory) {
                btnSkip.hide()
            } else {
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_toolbar_navigation)

                    setNavigationOnClickListener { viewModel.skipUpdate() }
                }

                btnSkip.setOnClickListener { viewModel.skipUpdate() }
            }

            messageText.text = getString(R.string.sideload_update_message, updateData.versionName)
        }
    }

    /**
     * Messages are shown in a simple dialog whose OK button only dismisses it, so the user stays
     * on this screen and can retry.
     */
    private fun String.showDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(this)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
