/*
 * Asks a signed-in user to turn on biometric login and runs the system prompt for it. Clicks go to
 * the screen's view model, whose state drives the secondary button's loading view and launches the
 * prompt, and the prompt's callbacks report back to that view model. Its success and cancel events
 * both end the screen by handing navArgs.loggedInUserData to the activity-scoped shared view
 * model. setupBiometricPrompt must run before observeUiState because the observer reads the two
 * lateinit prompt fields.
 */
package com.dravivo.feature.authentication.presentation.authentication.biometric

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricSetupFragmentArgs
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricSetupFragmentViewModel
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricFragmentUiState
import app.logging.AppLogger as Logger
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.observeEvent
import app.util.observeNotNull
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding
import app.ui.screens.ImageButtonToolbarBinding
import navigation.ColorRes as ColorResources
import navigation.WidgetIcons as DrawableResources
import navigation.LayoutRes as LayoutResources
import navigation.StringRes as StringResources

@AndroidEntryPoint
class BiometricSetupFragment : Hilt_BiometricSetupFragment(LayoutResources.fragment_biometric_setup) {
    private val viewModel: BiometricSetupFragmentViewModel by viewModels()
    private val sharedViewModel: AuthenticationSharedViewModel by activityViewModels()
    private val navArgs: BiometricSetupFragmentArgs by navArgs()
    private val binding by viewBinding(ImageButtonToolbarBinding::bind)

    /**
     * Both fields are built in setupBiometricPrompt, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        setupBiometricPrompt()
        observeUiState()
    }

    private fun observeUiState() {
        viewModel.getUiState().observeNotNull(viewLifecycleOwner) { uiState ->
            if (uiState.isLoading) {
                binding.secondaryButton.showLoading()
            } else {
                binding.secondaryButton.showContent()
            }
            // The prompt opens only when this read of the Event yields true; onSetupConfirmed
            // issues a fresh Event(true) for each confirm click, while every other update carries
            // Event(false).
            if (uiState.showBiometricPrompt.getContentIfNotHandled() == true) {
                biometricPrompt.authenticate(biometricPromptInfo)
            }
        }

        // Success and cancel end the screen the same way: the user data from the navigation
        // arguments is posted to the shared view model either way, so declining still completes
        // the login hand-off.
        viewModel.getSuccessEvent().observeEvent(viewLifecycleOwner) {
            sharedViewModel.postLoggedInUser(navArgs.loggedInUserData)
        }

        viewModel.getCancelEvent().observeEvent(viewLifecycleOwner) {
            sharedViewModel.postLoggedInUser(navArgs.loggedInUserData)
        }
    }

    private fun setupBiometricPrompt() {
        // Callbacks run on the main thread, which the view model's direct LiveData value writes
        // need.
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    when (errorCode) {
                        // Dismissals and timeouts only reset the state instead of reporting a failure
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_TIMEOUT,
                        -> {
                            Logger.info("Biometric Authentication Cancelled: Error code: $errorCode")
                            viewModel.resetUiState()
                        }

                        else -> {
                            // Any other code, such as a lockout or missing hardware, goes to
                            // tracking through onAuthenticationFailed, which also clears the
                            // loading state.
                            Logger.error("Biometric Authentication Failed: Error code: $errorCode")
                            viewModel.onAuthenticationFailed(errorCode, errString.toString())
                        }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The view model persists the enabled flag and then emits its success event.
                    viewModel.onAuthenticationSucceeded()
                }
            }
        )

        // Allowing the device credential lets a PIN, pattern or password stand in for a biometric,
        // which is why no negative button text is given; confirmation asks for an explicit tap
        // after a passive biometric match.
        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(StringResources.biometric_prompt_title))
            .setConfirmationRequired(true)
            .setDeviceCredentialAllowed(true)
            .build()
    }

    private fun setupClickListeners() {
        // The secondary button starts setup and the primary button declines it, as the toolbar's
        // navigation icon also does.
        binding.secondaryButton.setOnClickListener { viewModel.onSetupConfirmed() }
        binding.primaryButton.setOnClickListener { viewModel.onSetupCancelled() }
    }

    private fun setupToolbar() {
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        // If the drawable is missing, apply is skipped and let assigns null, leaving the toolbar
        // with no navigation icon.
        requireContext().getDrawableCompat(DrawableResources.toolbar_navigation_icon)?.apply {
            setTint(requireContext().getColorCompat(ColorResources.toolbar_navigation_icon_tint))
        }.let { binding.toolbar.navigationIcon = it }

        binding.toolbar.setNavigationOnClickListener { viewModel.onSetupCancelled() }
    }
}
