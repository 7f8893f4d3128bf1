/*
 * Renders the welcome screen of the authentication flow and turns taps, view-model events and
 * OAuth/biometric results into navigation or shared-view-model posts. The fragment observes
 * WelcomeFragmentViewModel and sets up buttons for the primary login method it emits (Keycloak,
 * credentials or BankID). It sends AppAuth authorization and token requests and feeds their
 * outcomes back to the view model. Events that matter outside this screen are forwarded to the
 * activity-scoped AuthenticationSharedViewModel. onViewCreated must build the toolbar menu item
 * and the biometric prompt before any observer runs, because the observers read both.
 */
package com.dravivo.feature.authentication.presentation.authentication.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.state.AuthFailure
import app.auth.state.SavedCredentials as SavedUser
import com.dravivo.common.core.common.session.LoginMethod
import com.dravivo.feature.authentication.R
import com.dravivo.feature.authentication.databinding.FragmentWelcomeBinding
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel
import com.dravivo.feature.authentication.presentation.authentication.login.LoginErrorFragmentType
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import app.logging.AppLogger
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import app.util.exhaustive
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.observeEvent
import app.util.observeValue
import app.util.setStatusBarColorAttr
import app.util.showSnackbar
import viewbinding.viewBinding
import app.util.hide
import app.util.show

@AndroidEntryPoint
internal class WelcomeFragment : Hilt_WelcomeFragment(R.layout.fragment_welcome) {

    /**
     * Binds to the view returned by onCreateView, so it is only usable between onViewCreated and
     * view destruction.
     */
    private val viewBinding: FragmentWelcomeBinding by viewBinding(FragmentWelcomeBinding::bind)
    private val viewModel: WelcomeFragmentViewModel by viewModels()
    /**
     * Scoped to the activity, so the login flag and posted events outlive this fragment and are
     * seen by its siblings.
     */
    private val sharedViewModel: AuthenticationSharedViewModel by activityViewModels()

    /**
     * Request code for the browser authorization activity; onActivityResult ignores results
     * carrying any other code.
     */
    private val requestCode: Int = 10
    /**
     * Null until setupToolbar runs; the environmentReady observer toggles its visibility through a
     * safe call.
     */
    private var menuItem: MenuItem? = null
    /**
     * Both lateinit prompt fields are assigned in setupBiometricPrompt; biometricPromptEvent calls
     * authenticate on them, so that event must not fire before onViewCreated.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    /**
     * Inflates the layout explicitly, without attaching it to the container; the constructor's
     * layout id is not used for inflation once this override exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    /**
     * The order matters: setupToolbar assigns menuItem and setupBiometricPrompt assigns the prompt
     * fields before observeViewModel registers the observers that read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupBiometricPrompt()
        observeViewModel()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the authorization redirect started by onAuthorizationRequested.
        if (requestCode == this.requestCode) {
            // A null data Intent, or one without an authorization response, leaves resp null and
            // is reported to the view model as a failure.
            val resp = data?.let { AuthorizationResponse.fromIntent(it) }
            if (resp != null) {
                val service = AuthorizationService(requireContext())
                // Exchanges the authorization code for tokens; the callback disposes the service
                // first, then sends a non-null TokenResponse to handleKeycloakLoginSuccess and
                // anything else to onKeycloakLoginFailed.
                service.performTokenRequest(resp.createTokenExchangeRequest()) { newResp, ex ->
                    service.dispose()
                    if (newResp != null) {

                        viewModel.handleKeycloakLoginSuccess(newResp)
                    } else {
                        // When the exception is also null, the fixed fallback text is sent so the
                        // view model always gets a message.
                        viewModel.onKeycloakLoginFailed(ex?.toString() ?: "No error message")
                    }
                }
            } else {
                viewModel.onKeycloakLoginFailed("Authorization Response was null")
            }
        }
    }

    /**
     * Tints the single menu icon and routes its clicks; the item stays in the menu, and visibility
     * is left to environmentReady.
     */
    private fun setupToolbar() {
        setStatusBarColorAttr(R.attr.statusBar)
        viewBinding.toolbar.apply {
            inflateMenu(R.menu.menu)
            menuItem = menu.findItem(R.id.menuItem)
            menuItem?.icon?.setTint(requireContext().getColorCompat(R.color.icon))
            this.setOnMenuItemClickListener(::onMenuItemClicked)
        }
    }

    /**
     * Returns true only for the known item, so the toolbar treats other ids as unhandled.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuItem -> {
                sharedViewModel.postLoginEvent()
                true
            }
            else -> false
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and re-registered on the next onViewCreated.
     */
    private fun observeViewModel() {
        // The two loading flags drive the two buttons independently: signup loading spins
        // btnPrimary and Keycloak loading spins btnSecondary.
        viewModel.viewState.observeValue(viewLifecycleOwner) { viewState ->
            if (viewState.isSignupLoading) {
                viewBinding.btnPrimary.showLoading()
            } else {
                viewBinding.btnPrimary.showContent()
            }
            if (viewState.isKeycloakLoading) {
                viewBinding.btnSecondary.showLoading()
            } else {
                viewBinding.btnSecondary.showContent()
            }
            // The error is a one-shot wrapper, so re-delivering the same view state after a view
            // rebuild does not navigate to an error screen again.
            viewState.error.getContentIfNotHandled()?.let { welcomeEvent ->
                handleWelcomeEvent(welcomeEvent)
            }
        }
        // The emitted pair is unpacked into the login-method set and the optional saved user; only
        // the primary method selects the button layout.
        viewModel.loginMethods.observeValue(viewLifecycleOwner) { (methods, user) ->
            bindLoginMethod(methods.primaryLoginMethod, user)
        }
        viewModel.environmentReady.observeValue(viewLifecycleOwner) { isShowing ->
            menuItem?.isVisible = isShowing
        }
        viewModel.trackingEvent.observeEvent(viewLifecycleOwner) { data ->
            sharedViewModel.postAttributionData(data)
        }
        viewModel.signUpEvent.observeEvent(viewLifecycleOwner) {
            sharedViewModel.postSignUpEvent()
        }
        viewModel.fallbackLoginEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(WelcomeActions.login())
        }

        // Starts a browser authorization with the AppAuth request prepared by the view model.
        viewModel.authRequestEvent.observeEvent(viewLifecycleOwner) { request ->
            onAuthorizationRequested(request)
        }
        // Carries a TokenRequest that onEndSessionRequested performs directly, with no browser
        // round trip.
        viewModel.refreshRequestEvent.observeEvent(viewLifecycleOwner) { request ->
            onEndSessionRequested(request)
        }

        viewModel.helpEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(WelcomeActions.noAction())
        }

        viewModel.forgotPasswordEvent.observeEvent(viewLifecycleOwner) {
            sharedViewModel.postLogoutEvent()
        }
        // After a successful refresh the user is sent to biometric setup, with the user object
        // passed as a navigation argument.
        viewModel.refreshLoginSuccessEvent.observeEvent(viewLifecycleOwner) { user ->
            findNavController().navigate(WelcomeActions.biometricSetup(user))
        }

        // The click listener is attached only while biometrics are reported available; hiding the
        // button leaves the old listener in place.
        viewModel.isBiometricAvailable.observeValue(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                viewBinding.btnBiometric.show()
                viewBinding.btnBiometric.setOnClickListener {
                    viewModel.onBiometricPromptClick()
                }
            } else {
                viewBinding.btnBiometric.hide()
            }
        }
        // The view model decides when the prompt appears; the fragment only shows it with the
        // prebuilt prompt info.
        viewModel.biometricPromptEvent.observeEvent(viewLifecycleOwner) {
            biometricPrompt.authenticate(biometricPromptInfo)
        }

        viewModel.loginMethodsErrorEvent.observeEvent(viewLifecycleOwner){
            requireActivity().showSnackbar(R.string.unavailable)
        }

        viewModel.keycloakLoginEvent.observeEvent(viewLifecycleOwner){
            sharedViewModel.postLoggedInUser(it)
        }
    }


    /**
     * The when covers every LoginMethod value, and .exhaustive makes it a checked expression, so a
     * new enum value fails compilation instead of being skipped.
     */
    private fun bindLoginMethod(method: LoginMethod, loggedInUser: SavedUser?) {
        when (method) {
            LoginMethod.KEYCLOAK -> bindKeycloakButtons(loggedInUser)
            LoginMethod.CREDENTIALS -> bindCredentialsButtons()
            LoginMethod.BANK_ID -> bindBankIdButtons()
        }.exhaustive
    }

    /**
     * BankID uses one button: btnPrimary gets the BankID icon and label, and the other two buttons
     * are hidden.
     */
    private fun bindBankIdButtons() {
        with(viewBinding) {
            btnPrimary.apply {
                setOnClickListener(::onBankIdClicked)
                setText(getString(R.string.loginSecondary))
                // If the drawable cannot be resolved, the icon and tint are skipped and the button
                // shows text only.
                requireContext().getDrawableCompat(R.drawable.ic_bank_id)?.let { drawable ->
                    setIconWithGravity(drawable)
                    setIconTintRes(R.color.icon)
                }

                show()
            }
            btnSecondary.hide()
            btnText.hide()
        }
    }

    private fun onBankIdClicked(view: View) {
        viewModel.onBankIdLoginClick()
    }

    /**
     * Credentials layout: btnPrimary starts the tracking flow, btnSecondary starts another login,
     * and btnText starts email login.
     */
    private fun bindCredentialsButtons() {
        with(viewBinding) {
            btnPrimary.apply {
                setOnClickListener(::onCredentialsClicked)
                setText(getString(R.string.loginPrimary))

                show()
            }
            btnSecondary.apply {
                setOnClickListener(::onSecondaryClicked)
                setText(getString(R.string.loginSecondary))

                show()
            }
            btnText.setOnClickListener(::onTextClicked)
            // loggedIn is consumed once: it is cleared before the automatic login starts, so
            // rebinding on a later emission does not start it again.
            if (sharedViewModel.loggedIn) {
                sharedViewModel.loggedIn = false
                viewModel.onOtherLoginClick()
            }
        }
    }

    private fun onCredentialsClicked(view: View) {
        viewModel.startTrackingFlow()
    }

    private fun onSecondaryClicked(view: View) {
        viewModel.onOtherLoginClick()
    }

    private fun onTextClicked(view: View) {
        viewModel.onLoginWithEmailClick()
    }

    /**
     * Keycloak layout depends on whether a saved user exists, and the device's biometric
     * capability is reported to the view model first.
     */
    private fun bindKeycloakButtons(loggedInUser: SavedUser?) {
        val biometricManager = BiometricManager.from(requireContext())
        // Uses the no-argument canAuthenticate check; any result other than BIOMETRIC_SUCCESS,
        // such as no enrolled biometrics or no hardware, counts as unavailable.
        val canAuthenticate = if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            true
        } else {
            false
        }
        viewModel.onBiometricSettingChanged(canAuthenticate)
        with(viewBinding) {
            // btnSecondary starts Keycloak login in both branches below.
            btnSecondary.apply {
                setOnClickListener(::onKeycloakPrimaryClicked)
                setText(getString(R.string.loginSecondary))

                show()
            }
            // With a saved user, the heading shows a welcome-back text, btnText offers login as
            // that user's email, and btnPrimary is hidden.
            loggedInUser?.let { user ->
                txtHeading.text = "Welcome Back!"
                btnText.apply {
                    show()
                    setOnClickListener(::onWelcomeBackClicked)
                    setText(getString(R.string.loginAs, user.email))
                }
                btnPrimary.hide()
            } ?: run {
                btnPrimary.apply {
                    setOnClickListener(::onKeycloakSecondaryClicked)
                    setText(getString(R.string.loginPrimary))

                    show()
                }
                btnText.hide()
                txtHeading.hide()
            }
            // Same one-shot consumption of loggedIn as in the credentials layout, here triggering
            // Keycloak login.
            if (sharedViewModel.loggedIn) {
                sharedViewModel.loggedIn = false
                viewModel.loginWithKeycloak()
            }
        }
    }

    private fun onKeycloakPrimaryClicked(view: View) {
        viewModel.loginWithKeycloak()
    }

    /**
     * Notifies the view model of the welcome-back tap before starting the Keycloak login, in that
     * order.
     */
    private fun onWelcomeBackClicked(view: View) {
        viewModel.onWelcomeBackClick()
        viewModel.loginWithKeycloak()
    }

    private fun onKeycloakSecondaryClicked(view: View) {
        viewModel.startTrackingFlow()

    }

    /**
     * Builds the browser Intent from the request, releases the service, then starts the activity
     * for a result that returns through onActivityResult with requestCode.
     */
    private fun onAuthorizationRequested(request: AuthorizationRequest) {
        val service = AuthorizationService(requireContext())
        val intent: Intent = service.getAuthorizationRequestIntent(request)
        service.dispose()
        startActivityForResult(intent, requestCode)
    }

    /**
     * Performs the token request asynchronously; the callback disposes the service before handing
     * the result on.
     */
    private fun onEndSessionRequested(request: TokenRequest) {
        val service = AuthorizationService(requireContext())
        service.performTokenRequest(request) { response, exception ->
            service.dispose()
            onEndSessionResult(response, exception)
        }
    }

    /**
     * A non-null response follows the same success path as a fresh login; otherwise the exception
     * text, or a fixed fallback, goes to onKeycloakRefreshFailed.
     */
    private fun onEndSessionResult(response: TokenResponse?, exception: AuthorizationException?) {
        if (response != null) {
            viewModel.handleKeycloakLoginSuccess(response)
        } else {
            viewModel.onKeycloakRefreshFailed(exception?.toString() ?: "No error message")
        }
    }

    /**
     * Identification failures go to the KYC screen with their token and player id; other typed
     * failures go to the login-error screen with a fixed LoginErrorFragmentType each; the rest
     * show a generic snackbar.
     */
    private fun handleWelcomeEvent(event: AuthFailure) = when (event) {
        is AuthFailure.AuthFailureIdentification -> navigateToKYC(
            event.identificationToken,
            event.playerId
        )
        is AuthFailure.AuthFailureBlocked -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUDED)
        is AuthFailure.AuthFailureCancelled -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUDED_MARKETING)
        is AuthFailure.AuthFailureRegionRestricted -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUDED_MARKETING_NOT_REVOKABLE)
        is AuthFailure.AuthFailureEmailUnverified -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUSION_EXPIRED)
        is AuthFailure.AuthFailureAgeRestricted -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUSION_BEING_REVOKED)
        is AuthFailure.AuthFailureTwoFactorRequired -> navigateToLoginError(LoginErrorFragmentType.SELF_EXCLUSION_BEING_REVOKED_UKGC)
        is AuthFailure.AuthFailureTimeout -> navigateToLoginError(LoginErrorFragmentType.BLOCKED)
        is AuthFailure.AuthFailureServer -> navigateToLoginError(LoginErrorFragmentType.DUPLICATE_ACCOUNT)
        is AuthFailure.AuthFailureMaintenance -> navigateToLoginError(LoginErrorFragmentType.MARKET_UNAVAILABLE)
        is AuthFailure.AuthFailureUnsupportedDevice -> navigateToLoginError(LoginErrorFragmentType.PLAYER_REQUEST)
        is AuthFailure.AuthFailureAccountLocked -> navigateToLoginError(LoginErrorFragmentType.AML_VERIFICATION_FAILED)
        is AuthFailure.AuthFailureInvalidCredentials -> navigateToLoginError(LoginErrorFragmentType.AGE_VERIFICATION_FAILED)
        is AuthFailure.AuthFailurePasswordReset -> navigateToLoginError(LoginErrorFragmentType.TIME_PERIOD_BLOCKED)
        is AuthFailure.AuthFailureSessionExpired -> navigateToLoginError(LoginErrorFragmentType.TIME_LIMIT_EXCEEDED)
        is AuthFailure.AuthFailureUnknown -> handleGenericError()
        // These four are matched by equality rather than by type check, so they are single objects
        // with no data.
        AuthFailure.AuthFailureFatal -> handleGenericError()
        AuthFailure.AuthFailureRetryable -> handleGenericError()
        AuthFailure.AuthFailureNetwork -> handleGenericError()
        AuthFailure.AuthFailureLimitExceeded -> handleGenericError()
    }.exhaustive

    private fun handleGenericError() = requireActivity().showSnackbar(R.string.genericError, 0)

    private fun navigateToKYC(identificationToken: String, playerId: String) =
        findNavController().navigate(WelcomeActions.kycRequired(identificationToken, playerId))

    /**
     * Uses the login screen's generated direction to reach the error screen from here, so the
     * current destination must have an action with that id.
     */
    private fun navigateToLoginError(type: LoginErrorFragmentType) =
        findNavController().navigate(LoginFragmentDirections.actionLoginError(type))

    /**
     * The prompt runs its callbacks on the main thread via the main executor, so view-model calls
     * inside them need no thread switch.
     */
    private fun setupBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Negative-button, user-cancel, system-cancel and timeout count as dismissal and
                // are only logged at info level; every other code counts as a failed login and is
                // passed on with its message.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_TIMEOUT
                ) {
                    AppLogger.info("Biometric Authentication Cancelled: Error code: $errorCode")
                    viewModel.onBiometricPromptDismissed()
                } else {
                    AppLogger.error("Biometric Authentication Failed: Error code: $errorCode")
                    viewModel.onLoginFailed(errorCode, errString.toString())
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // The result object is not read; success alone signals the view model.
                viewModel.onBiometricAuthorized()
            }
        })

        // Allowing DEVICE_CREDENTIAL lets the user fall back to PIN, pattern or password, so no
        // negative-button text is set. Confirmation is requested after a passive biometric match.
        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricTitle))
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .setConfirmationRequired(true)
            .build()
    }
}
