/*
 * Routes the user through an app update according to the UpdateData navigation argument: a Play
 * Store update goes through the view model, a sideload update opens the sideload screen, and no
 * update takes the default action. The view model drives the Play Store path: its state toggles
 * the progress bar, its info event launches the Play Core flow with this fragment receiving the
 * result, and its skip event is forwarded to the activity-scoped shared view model. Results arrive
 * in onActivityResult, where cancelling a mandatory update shows a blocking dialog kept in
 * activeDialog so network loss and view destruction can close it. onResume queries Play Store
 * again and can restart the flow.
 */
package com.dravivo.feature.updater.presentation.updater

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.dravivo.feature.updater.presentation.UpdaterSharedViewModel
import com.dravivo.feature.updater.presentation.sideload.SideloadUpdateData
import casino.configsource.CasinoConfigSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.util.exhaustive
import app.util.observeEvent
import app.util.observeState
import app.util.setStatusBarColorAttr
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.tracking.api.ExtendedEventListener as TrackingManager
import viewbinding.viewBinding
import app.util.hide
import app.util.show
import app.ui.bindings.ProgressBarBinding
import navigation.LayoutRes as UpdaterLayout
import navigation.StringRes as UpdaterString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdaterFragment : Hilt_UpdaterFragment(UpdaterLayout.fragment_updater) {
    lateinit var casinoConfigSource: CasinoConfigSource
    private val binding by viewBinding(ProgressBarBinding::bind)
    private val fragmentViewModel: UpdaterFragmentViewModel by viewModels()
    /**
     * Scoped to the host activity, so triggerUpdate acts on state that outlives this fragment.
     */
    private val sharedViewModel: UpdaterSharedViewModel by activityViewModels()
    private val navArgs: UpdaterFragmentArgs by navArgs()

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Set only while the mandatory-update dialog exists; the dismiss listener and onDestroyView
     * both reset it to null.
     */
    private var activeDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorAttr(android.R.attr.colorPrimaryDark, false)
        // Runs on every view creation, so a recreated view dispatches the same argument again.
        handleUpdateData(navArgs.updateData)
        observeViewModel()
    }

    private fun handleUpdateData(data: UpdateData) {
        when (data) {
            is UpdateData.PlayStoreUpdateAvailable -> fragmentViewModel.performPlayStoreUpdate()
            is UpdateData.SideloadUpdateAvailable -> navigateToSideload(data)
            is UpdateData.NoUpdate -> navigateToUpdateInfo()
        }.exhaustive
    }

    private fun observeViewModel() {
        fragmentViewModel.uiState.observeState(viewLifecycleOwner) { state ->
            if (state.isCheckingForPlayStoreUpdates)
                binding.progressBar.show()
            else
                binding.progressBar.hide()
        }

        // Passing the fragment's own startIntentSenderForResult routes the outcome to this
        // fragment's onActivityResult under UPDATER_REQUEST.
        fragmentViewModel.appUpdateInfoLiveData.observeEvent(viewLifecycleOwner) { info ->
            appUpdateManager.startUpdateFlowForResult(
                info, 1,
                { intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
                    startIntentSenderForResult(
                        intent, requestCode, fillInIntent,
                        flagsMask, flagsValues, extraFlags, options
                    )
                },
                UPDATER_REQUEST
            )
        }

        fragmentViewModel.skippedEvent.observeEvent(viewLifecycleOwner) {
            sharedViewModel.triggerUpdate()
        }

        // Only a lost connection acts here, by closing the mandatory dialog; its dismiss listener
        // then clears activeDialog.
        fragmentViewModel.networkLiveData.observeEvent(viewLifecycleOwner) { isNetworkAvailable ->
            if (!isNetworkAvailable) {
                activeDialog?.dismiss()
            }
        }
    }

    private fun navigateToUpdateInfo() {
        findNavController().navigate(UpdaterFragmentDirections.defaultAction())
    }

    private fun navigateToSideload(sideloadUpdate: UpdateData.SideloadUpdateAvailable) {
        // Copies each field one to one into the sideload screen's own argument type.
        val sideloadUpdateData = SideloadUpdateData(
            versionCode = sideloadUpdate.versionCode,
            versionName = sideloadUpdate.versionName,
            url = sideloadUpdate.url,
            md5Checksum = sideloadUpdate.md5Checksum,
            fileSize = sideloadUpdate.fileSize,
            isMandatory = sideloadUpdate.isMandatory
        )
        findNavController().navigate(
            UpdaterFragmentDirections.actionSideloadUpdate(
                sideloadUpdateData
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are passed to super only.
        if (requestCode == UPDATER_REQUEST) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    // A cancelled Play Store flow implies a Play Store argument, so any other type
                    // throws IllegalStateException.
                    val updateData = navArgs.updateData as? UpdateData.PlayStoreUpdateAvailable
                        ?: error(
                            "Cannot get PlayStore update data since updateData argument is not " +
                                "an instance of UpdateData.PlayStoreUpdateAvailable"
                        )

                    if (updateData.isMandatory) {
                        AppLogger.info(
                            "Dialog shown as user dismissed mandatory Play Store in-app updater"
                        )

                        trackingManager.trackMandatoryUpdateDismissed()
                        val dialog = AlertDialogBuilder(requireContext()).apply {
                            setTitle(UpdaterString.update_required_title)
                            setMessage(UpdaterString.update_required_description_play)
                            setPositiveButton(android.R.string.ok) { _, _ ->
                                fragmentViewModel.performPlayStoreUpdate()
                            }
                            // Back press is the only way to cancel, because outside touches are
                            // disabled below; cancelling finishes this activity and those below it
                            // in the task instead of letting the user continue.
                            setOnCancelListener { requireActivity().finishAffinity() }
                            setOnDismissListener { activeDialog = null }
                        }.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        activeDialog = dialog
                    } else {
                        // An optional update that was declined is handed to the view model as
                        // skipped.
                        fragmentViewModel.skipUpdate()
                    }
                }
                // The flow is started again for this result; other codes, such as RESULT_OK, get
                // no handling here.
                Activity.RESULT_FIRST_USER -> {
                    fragmentViewModel.performPlayStoreUpdate()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so no dialog outlives the view, and nulled so a stale reference
        // is never dismissed later.
        activeDialog?.dismiss()
        activeDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Check here if there is a pending update in play store on resume
        val updateData = navArgs.updateData
        // Only a Play Store argument is rechecked; a failed query is logged and leaves the screen
        // as it is.
        if (updateData is UpdateData.PlayStoreUpdateAvailable) {
            lifecycleScope.launch {
                try {
                    val info = appUpdateManager.requestAppUpdateInfo()
                    // Only this availability value restarts the flow; any other value changes
                    // nothing.
                    if (info.updateAvailability() == 3) {
                        fragmentViewModel.performPlayStoreUpdate()
                    }
                } catch (e: Exception) {
                    AppLogger.error("Play Store update check failed in Fragment onResume: ${e.message}")
                }
            }
        }
    }

    companion object {
        /**
         * Must match between startUpdateFlowForResult and the check in onActivityResult, or
         * results are ignored.
         */
        private const val UPDATER_REQUEST = 15000
    }
}
