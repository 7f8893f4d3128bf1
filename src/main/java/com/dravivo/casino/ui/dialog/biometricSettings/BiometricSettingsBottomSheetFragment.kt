/*
 * Shows a bottom sheet with a switch that turns biometric sign-in on or off and asks the user to
 * confirm each change. Turning the switch opens an enable or disable dialog. Confirming enable
 * makes the view model emit a dialog event, which starts the biometric prompt. The prompt's
 * callback then reports success, cancellation or error back to the view model. Each new state from
 * the view model moves the switch. The prompt is built before the observers are attached because
 * the event handler uses its lateinit fields.
 */
package com.dravivo.casino.ui.dialog.biometricSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import ui.binding.SwitchSettingsBinding
import navigation.StringRes as StringResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ConfirmationDialogBuilder
import app.logging.AppLogger
import app.util.FlowObservers
import navigation.StringRes as AppStrings
import navigation.LayoutRes
import viewbinding.viewBinding

class BiometricSettingsBottomSheetFragment :
    Hilt_BiometricSettingsBottomSheetFragment() {

    private val binding by viewBinding(SwitchSettingsBinding::bind)
    private val viewModel: BiometricSettingsViewModel by viewModels()

    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.bottomSheetBiometricSettings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModel, since the dialog event handler calls authenticate on
        // biometricPrompt and biometricPromptInfo.
        setupBiometricPrompt()
        observeViewModel()
    }

    private fun observeViewModel() {
        // On each state the switch is set first and the listener is installed again afterwards. An
        // earlier listener that sees setCheckedState compares against authState.value, which
        // already holds the new state, so the switch change opens no dialog.
        FlowObservers.observeValue(viewModel.authState, viewLifecycleOwner) { state ->
            setCheckedState(state.isBiometricAuthEnabled)
            binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                // Only ask for confirmation when the switch differs from the stored state
                if (isChecked != viewModel.authState.value?.isBiometricAuthEnabled) {
                    showConfirmDialog()
                }
            }
        }

        // Fired by emitDialogEvent from the enable dialog's positive button; the prompt's result
        // arrives through the callback built in setupBiometricPrompt.
        FlowObservers.observeEvent(viewModel.dialogEvent, viewLifecycleOwner) {
            biometricPrompt.authenticate(biometricPromptInfo)
        }

        // Loads the stored flag; its first posted state sets the switch's starting position.
        viewModel.refreshState()
    }

    private fun setCheckedState(isChecked: Boolean) {
        binding.toggle.isChecked = isChecked
    }

    private fun setupBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())

        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    when (errorCode) {
                        // Cancellations and timeouts are not reported as failures
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_TIMEOUT -> {
                            // The view model posts false here, so the switch drops back to off
                            // without storing anything.
                            AppLogger.warn("Biometric Authentication Cancelled: Error code: $errorCode")
                            viewModel.onAuthCancelled()
                        }

                        else -> {
                            // Any other code goes to the view model with its message, which
                            // reports it to tracking and posts false.
                            AppLogger.error("Biometric Authentication Failed: Error code: $errorCode")
                            viewModel.onAuthError(errorCode, errString.toString())
                        }
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Only this path stores true, and the posted state turns the switch on.
                    viewModel.onAuthSucceeded()
                }
            }
        )

        // Confirmation is required after a passive biometric match, and the device PIN, pattern or
        // password is accepted as an alternative.
        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(StringResources.biometricPromptTitle))
            .setConfirmationRequired(true)
            .setDeviceCredentialAllowed(true)
            .build()
    }

    /**
     * Picks the dialog from the stored state, not from the switch, and shows nothing while no
     * state has been posted. Example: stored false, user turns the switch on, the enable dialog
     * opens, and Cancel or a back press puts the switch back to false.
     */
    private fun showConfirmDialog() {
        val enabled = viewModel.authState.value?.isBiometricAuthEnabled
        if (enabled == false) {
            ConfirmationDialogBuilder(requireContext())
                .setTitle(AppStrings.enableBiometricsTitle)
                .setMessage(AppStrings.enableBiometricsMessage)
                .setPositiveButton(AppStrings.enableBiometricsConfirm) { _, _ ->
                    viewModel.emitDialogEvent()
                }
                .setOnCancelListener { setCheckedState(enabled) }
                .setNegativeButton(AppStrings.cancel) { _, _ ->
                    setCheckedState(enabled)
                }
                .show()
        } else if (enabled == true ) {
            // Disabling needs no biometric check; confirming writes false directly through the
            // view model.
            ConfirmationDialogBuilder(requireContext())
                .setTitle(AppStrings.disableBiometricsTitle)
                .setMessage(AppStrings.disableBiometricsMessage)
                .setPositiveButton(AppStrings.disableBiometricsConfirm) { _, _ ->
                    viewModel.disableAuth()
                }
                .setOnCancelListener { setCheckedState(enabled) }
                .setNegativeButton(AppStrings.cancel) { _, _ ->
                    setCheckedState(enabled)
                }
                .show()
        }
    }

    companion object
}
