/*
 * Connects the login form to LoginFragmentViewModel in a loop. Click listeners read the two input
 * fields and call the view model. The observers registered in observeViewModel turn its LiveData
 * and events back into field text, button states, the captcha check, the biometric prompt,
 * snackbars and navigation. Results from the SafetyNet task and from the biometric callback also
 * go back to the view model, so each login path ends in the same observers. The logged-in user and
 * attribution data are passed to the activity-scoped shared view model, which lives on after this
 * fragment is left.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.state.AuthFailure
import app.logging.AppLogger
import app.network6.SiteKeyProvider
import app.ui.screens.FormScreenBinding
import app.util.exhaustive
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.hide
import app.util.observeEvent
import app.util.setStatusBarColorAttr
import app.util.show
import app.util.showSnackbar
import captcha.CaptchaError
import com.dravivo.feature.authentication.R
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import viewbinding.viewBinding

/**
 * E-mail and password login. A first login with an address asks for a captcha; a saved password
 * can be replayed after the biometric prompt.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    /**
     * Supplies the reCAPTCHA site key read in requestCaptcha. Hilt fills it when the fragment
     * attaches, before onViewCreated runs.
     */
    @Inject
    internal lateinit var siteKeyProvider: SiteKeyProvider

    /**
     * Scoped to this fragment, while sharedViewModel below is scoped to the activity and is kept
     * across navigation inside it.
     */
    private val viewModel: LoginFragmentViewModel by viewModels()
    private val sharedViewModel: AuthenticationSharedViewModel by activityViewModels()
    /**
     * loginMode from the navigation arguments is passed to setLoginMode in onViewCreated.
     */
    private val args: LoginFragmentArgs by navArgs()
    /**
     * Binds a generic form layout. setupButtons and observeViewModel give inputLayout,
     * secondInputLayout, unelevatedButton and the text buttons their login roles.
     */
    private val binding by viewBinding(FormScreenBinding::bind)

    /**
     * Set only in setupBiometricPrompt. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    /**
     * The prompt must exist before observeViewModel, since setLoginMode may ask for it at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupButtons()
        setupBiometricPrompt()
        observeViewModel()
        // As on the welcome screen, biometric login is offered only where the device can do it.
        val canAuthenticate = BiometricManager.from(requireContext()).canAuthenticate() ==
            BiometricManager.BIOMETRIC_SUCCESS
        // Any canAuthenticate status other than BIOMETRIC_SUCCESS, such as no hardware or nothing
        // enrolled, is passed as false.
        viewModel.setLoginMode(args.loginMode, canAuthenticate)
    }

    private fun setupToolbar() {
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        // The back arrow is tinted with the icon colour. If getDrawableCompat returns null, the
        // toolbar gets no navigation icon.
        binding.toolbar.navigationIcon = requireContext().getDrawableCompat(R.drawable.arrow_back)?.apply {
            setTint(requireContext().getColorCompat(R.color.icon))
        }
        // Back goes up the navigation graph instead of finishing the activity.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    private fun setupButtons() = with(binding) {
        unelevatedButton.setOnClickListener {
            // Hides the inline error from the last attempt, so an old message is not shown next to
            // the new result.
            messageText.hide()
            // The first field is sent as the e-mail and the second as the password, read at click
            // time.
            viewModel.loginWithCredentials(
                inputLayout.editText?.text.toString(),
                secondInputLayout.editText?.text.toString()
            )
        }
        textButton.setOnClickListener { viewModel.onForgotPasswordClicked() }
        secondaryTextButton.setOnClickListener { viewModel.onSignUpClick() }
        tertiaryTextButton.setOnClickListener { viewModel.onSwitchUserClick() }
        // The icon does not open the prompt itself; the view model answers through
        // biometricPromptEvent, which is observed below.
        imageButton.setOnClickListener { viewModel.showBiometricPrompt() }
    }

    /**
     * Every observer is tied to viewLifecycleOwner. They stop when the view is destroyed and are
     * added again by the next onViewCreated without stacking up.
     */
    private fun observeViewModel() = with(viewModel) {
        // A returning user gets the saved address filled in and may switch to another account.
        savedCredentials.observe(viewLifecycleOwner) { credentials ->
            credentials?.let { binding.inputLayout.editText?.setText(it.email) }
            // A null value also hides the switch-user button, so clearing the saved credentials
            // removes that option.
            if (credentials != null) binding.tertiaryTextButton.show() else binding.tertiaryTextButton.hide()
        }
        usernameEvent.observeEvent(viewLifecycleOwner) { binding.inputLayout.editText?.setText(it) }
        passwordEvent.observeEvent(viewLifecycleOwner) { binding.secondInputLayout.editText?.setText(it) }
        // This flag sets the visibility of the biometric image button. The main button is driven
        // by loginUiState.
        loginButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) binding.imageButton.show() else binding.imageButton.hide()
        }
        // Loading is applied on every emission. requestCaptcha and error go through
        // getContentIfNotHandled and act only when it returns a value; the == true check treats a
        // null result as no request.
        loginUiState.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) binding.unelevatedButton.showLoading() else binding.unelevatedButton.showContent()
            if (state.requestCaptcha.getContentIfNotHandled() == true) requestCaptcha()
            state.error.getContentIfNotHandled()?.let(::handleLoginError)
        }
        // Shows the prompt built in setupBiometricPrompt. The outcome comes back through the
        // callback defined there.
        biometricPromptEvent.observeEvent(viewLifecycleOwner) { biometricPrompt.authenticate(biometricPromptInfo) }
        // The user is posted to the activity-scoped view model, where it stays after this fragment
        // navigates away.
        loggedInUserData.observeEvent(viewLifecycleOwner) { sharedViewModel.postLoggedInUser(it) }
        loggedInUserEvent.observeEvent(viewLifecycleOwner) {
            // After a login the flow goes on to biometric setup, with the event's value as the
            // argument.
            findNavController().navigate(LoginFragmentDirections.actionBiometricSetup(it))
        }
        // Switching user, or a saved token that has expired, starts over with a fresh login.
        navigateEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(LoginFragmentDirections.actionLogin(LoginMode.NEW))
        }
        // A retry event leaves this screen through the graph's default action.
        retryEvent.observeEvent(viewLifecycleOwner) { findNavController().navigate(LoginFragmentDirections.actionDefault()) }
        analyticsEvents.observeEvent(viewLifecycleOwner) { sharedViewModel.postAttributionData(it) }
        // The event's value is not used; every login error event shows the same generic snackbar.
        loginErrorEvent.observeEvent(viewLifecycleOwner) { requireActivity().showSnackbar(R.string.genericError, 0) }
    }

    /**
     * The captcha token is sent with the credentials entered last; an empty token or a failed check
     * goes back to the view model as a CaptchaError.
     */
    private fun requestCaptcha() {
        // The success and failure listeners are bound to the activity, so the Task API removes
        // them when the activity stops, and a result that comes later is dropped.
        SafetyNet.getClient(requireActivity()).verifyWithRecaptcha(siteKeyProvider.siteKey)
            .addOnSuccessListener(requireActivity()) { response ->
                val token = response.tokenResult
                if (token.isNullOrEmpty()) {
                    viewModel.onCaptchaError(CaptchaError.IdleResult)
                } else {
                    viewModel.loginWithCaptcha(token)
                }
            }
            .addOnFailureListener(requireActivity()) { exception ->
                viewModel.onCaptchaError(
                    if (exception is ApiException) {
                        // An ApiException is reported by the name of its CommonStatusCodes value.
                        // Any other exception is passed on whole.
                        CaptchaError.ApiError(CommonStatusCodes.getStatusCodeString(exception.statusCode))
                    } else {
                        CaptchaError.NetworkError(exception)
                    }
                )
            }
    }

    /**
     * Names as LoginErrorHandler maps each RestrictionStatus: wrong credentials, too many attempts
     * and "use your e-mail" show inline; restrictions open their own screen.
     */
    private fun handleLoginError(error: AuthFailure) = when (error) {
        is AuthFailure.AuthFailureIdentification -> findNavController().navigate(
            LoginFragmentDirections.actionKycRequired(error.identificationToken, error.playerId)
        )
        // Only the identification failure carries data, a token and a player id, which it passes
        // on to the KYC screen. The next three failures stay on the form with an inline message.
        AuthFailure.AuthFailureUnknown -> showInlineError(LoginInlineErrorType.UNAUTHORIZED)
        AuthFailure.AuthFailureLimitExceeded -> showInlineError(LoginInlineErrorType.TOO_MANY_ATTEMPTS)
        AuthFailure.AuthFailureFatal -> showInlineError(LoginInlineErrorType.USE_EMAIL)
        // Each failure from here down opens the same login error screen, and only the
        // LoginErrorFragmentType differs. To change the screen a failure shows, change this table.
        AuthFailure.AuthFailureBlocked -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUDED)
        AuthFailure.AuthFailureCancelled -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUDED_MARKETING)
        AuthFailure.AuthFailureRegionRestricted -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUDED_MARKETING_NOT_REVOKABLE)
        AuthFailure.AuthFailureEmailUnverified -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUSION_EXPIRED)
        AuthFailure.AuthFailureAgeRestricted -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUSION_BEING_REVOKED)
        AuthFailure.AuthFailureTwoFactorRequired -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUSION_BEING_REVOKED_UKGC)
        AuthFailure.AuthFailureTimeout -> navigateToLoginError(LoginErrorFragmentType.BLOCKED)
        AuthFailure.AuthFailureServer -> navigateToLoginError(LoginErrorFragmentType.DUPLICATE_ACCOUNT)
        AuthFailure.AuthFailureMaintenance -> navigateToLoginError(LoginErrorFragmentType.MARKET_UNAVAILABLE)
        AuthFailure.AuthFailureUnsupportedDevice -> navigateToLoginError(LoginErrorFragmentType.PLAYER_REQUEST)
        AuthFailure.AuthFailureAccountLocked -> navigateToLoginError(LoginErrorFragmentType.AML_VERIFICATION_FAILED)
        AuthFailure.AuthFailureInvalidCredentials -> navigateToLoginError(LoginErrorFragmentType.AGE_VERIFICATION_FAILED)
        AuthFailure.AuthFailurePasswordReset -> navigateToLoginError(LoginErrorFragmentType.TIME_PERIOD_BLOCKED)
        AuthFailure.AuthFailureSessionExpired -> navigateToLoginError(LoginErrorFragmentType.TIME_LIMIT_EXCEEDED)
        // Retryable and network failures keep the user on the form with the generic snackbar, so
        // the same input can be sent again.
        AuthFailure.AuthFailureRetryable,
        AuthFailure.AuthFailureNetwork -> requireActivity().showSnackbar(R.string.genericError, 0)
    }.exhaustive

    /**
     * Uses messageText, which the login button hides again before each new attempt.
     */
    private fun showInlineError(type: LoginInlineErrorType) = with(binding.messageText) {
        // The when expression is an argument, so it must cover every LoginInlineErrorType. A new
        // value does not compile until it is mapped here.
        setText(
            when (type) {
                LoginInlineErrorType.UNAUTHORIZED -> R.string.login_error_unauthorized
                LoginInlineErrorType.TOO_MANY_ATTEMPTS -> R.string.login_error_too_many_attempts
                LoginInlineErrorType.USE_EMAIL -> R.string.login_error_use_email
            }
        )
        show()
    }

    /**
     * All restriction screens use one navigation action; the type is the only argument it gets.
     */
    private fun navigateToLoginError(type: LoginErrorFragmentType) =
        findNavController().navigate(LoginFragmentDirections.actionLoginError(type))

    private fun setupBiometricPrompt() {
        // The main executor runs the callbacks on the UI thread, where they can reach the view
        // model and the views.
        val executor = ContextCompat.getMainExecutor(requireContext())
        // BiometricPrompt is built with the fragment before the fragment starts. Creating it from
        // onViewCreated keeps to that order.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The negative button, a user cancel, a system cancel and a timeout count as a
                // dismissal and are only tracked. Any other code, such as a lockout, goes to the
                // view model as a login error with its message.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_TIMEOUT
                ) {
                    AppLogger.info("Biometric Authentication Cancelled: Error code: $errorCode")
                    viewModel.trackBiometricPromptDismissed()
                } else {
                    AppLogger.error("Biometric Authentication Failed: Error code: $errorCode")
                    viewModel.onLoginError(errorCode, errString.toString())
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The result object is not read. Success alone starts the login with the saved
                // credentials.
                viewModel.loginWithBiometrics()
            }
        })
        // Confirmation is required, so passive checks such as face need an explicit tap. Device
        // credential is allowed, so a PIN, pattern or password can stand in; for that reason no
        // negative button text is set.
        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricTitle))
            .setConfirmationRequired(true)
            .setDeviceCredentialAllowed(true)
            .build()
    }
}
