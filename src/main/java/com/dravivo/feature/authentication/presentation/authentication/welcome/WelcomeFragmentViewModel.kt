/*
 * Drives the login welcome screen. On creation it publishes the environment verification flag, the
 * available login methods and any saved credentials through LiveData. User actions record a
 * tracking call and then emit one-shot Event values that the screen observes to start the next
 * step. Keycloak login runs in two halves: the ViewModel builds an authorization or token request
 * and emits it, and the screen runs it and hands the TokenResponse back to
 * handleKeycloakLoginSuccess. The savedCredentials and biometricEnabled fields are set by
 * loadLoginMethods and onBiometricSettingChanged and read by the biometric checks and by login
 * completion.
 */
package com.dravivo.feature.authentication.presentation.authentication.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RestrictionStatus
import com.dravivo.common.core.common.session.LoginMethod
import com.dravivo.feature.authentication.model.LoggedInUserData
import casino.env.Environment
import event.Event
import kotlinx.coroutines.launch
import app.logging.AppLogger
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import app.result2.ApiResult
import app.auth2.LoginSessionStore
import app.auth.state.AuthFailure
import app.auth.state.LoginErrorState
import app.auth.state.LoginMethods
import app.auth.state.LoginNavigationEvent
import app.auth.state.SavedCredentials
import app.tracking.api.AttributionData
import app.tracking.api.ExtendedEventListener
import app.login.GetAccountStatusUseCase
import app.login.GetSavedCredentialsUseCase
import app.login.IsBiometricAuthEnabledUseCase
import app.login.LoginErrorHandler
import app.login.LoginUseCase
import app.login.RequestPasswordResetUseCase
import app.login.VerifyCredentialsUseCase
import app.util.identity

/**
 * authenticationEnv is a plain constructor parameter: init reads it once, and no property keeps
 * it.
 */
internal class WelcomeFragmentViewModel(
    authenticationEnv: Environment,
    private val buildKeycloakAuthRequestUseCase: VerifyCredentialsUseCase,
    private val buildKeycloakRefreshTokenRequestUseCase: RequestPasswordResetUseCase,
    private val getSavedCredentialsUseCase: GetSavedCredentialsUseCase,
    private val handleLoginCompleteUseCase: LoginUseCase,
    private val handleLoginErrorUseCase: LoginErrorHandler,
    private val isBiometricAuthEnabledUseCase: IsBiometricAuthEnabledUseCase,
    private val keycloakLoginUseCase: GetAccountStatusUseCase,
    private val sessionManager: LoginSessionStore,
    private val trackingManager: ExtendedEventListener,
) : ViewModel() {

    /**
     * Stays false until the screen calls onBiometricSettingChanged. It is passed as
     * canPromptBiometric when a Keycloak login completes.
     */
    private var biometricEnabled = false
    /**
     * Loaded once in loadLoginMethods. Its refreshToken decides whether biometric login is offered
     * and is the token that onBiometricAuthorized logs in with.
     */
    private var savedCredentials: SavedCredentials? = null

    private val _viewState = MutableLiveData<WelcomeUiState>()
    val viewState: LiveData<WelcomeUiState> = _viewState

    /**
     * The first element holds the primary and alternate methods and the second the saved
     * credentials. onBiometricPromptDismissed sets the second to null, so later reads, such as the
     * email hint in loginWithKeycloak, see no remembered user.
     */
    private val loginMethodsData = MutableLiveData<Pair<LoginMethods, SavedCredentials?>>()
    val loginMethods: LiveData<Pair<LoginMethods, SavedCredentials?>> = loginMethodsData

    private val _environmentReady = MutableLiveData<Boolean>()
    val environmentReady: LiveData<Boolean> = _environmentReady

    /**
     * Each Event-typed LiveData carries a one-shot signal. Event(Any()) is used where only the
     * occurrence matters, not a payload.
     */
    private val _trackingEvent = MutableLiveData<Event<AttributionData>>()
    val trackingEvent: LiveData<Event<AttributionData>> = _trackingEvent

    private val _fallbackLoginEvent = MutableLiveData<Event<Any>>()
    val fallbackLoginEvent: LiveData<Event<Any>> = _fallbackLoginEvent

    private val _authRequestEvent = MutableLiveData<Event<AuthorizationRequest>>()
    val authRequestEvent: LiveData<Event<AuthorizationRequest>> = _authRequestEvent

    private val _refreshRequestEvent = MutableLiveData<Event<TokenRequest>>()
    val refreshRequestEvent: LiveData<Event<TokenRequest>> = _refreshRequestEvent

    private val _signUpEvent = MutableLiveData<Event<Any>>()
    val signUpEvent: LiveData<Event<Any>> = _signUpEvent

    private val _forgotPasswordEvent = MutableLiveData<Event<Any>>()
    val forgotPasswordEvent: LiveData<Event<Any>> = _forgotPasswordEvent

    private val _loginMethodsErrorEvent = MutableLiveData<Event<Any>>()
    val loginMethodsErrorEvent: LiveData<Event<Any>> = _loginMethodsErrorEvent

    private val _refreshLoginSuccessEvent = MutableLiveData<Event<LoggedInUserData>>()
    val refreshLoginSuccessEvent: LiveData<Event<LoggedInUserData>> = _refreshLoginSuccessEvent

    private val _helpEvent = MutableLiveData<Event<Any>>()
    val helpEvent: LiveData<Event<Any>> = _helpEvent

    /**
     * Set by onBiometricSettingChanged to whether the prompt was offered, and forced to false when
     * the prompt is dismissed.
     */
    private val biometricAvailable = MutableLiveData<Boolean>()
    val isBiometricAvailable: LiveData<Boolean> get() = biometricAvailable

    private val _biometricPromptEvent = MutableLiveData<Event<Any>>()
    val biometricPromptEvent: LiveData<Event<Any>> get() = _biometricPromptEvent

    /**
     * Fires only for LoginComplete. ShowBiometricSetup goes out through refreshLoginSuccessEvent
     * instead.
     */
    private val keycloakLoginSuccessEvent = MutableLiveData<Event<LoggedInUserData>>()
    val keycloakLoginEvent: LiveData<Event<LoggedInUserData>> = keycloakLoginSuccessEvent

    /**
     * Runs at construction, so environmentReady and, on success, loginMethods already hold values
     * when the screen first observes them. Because setValue is used, construction must happen on
     * the main thread.
     */
    init {
        _environmentReady.value = authenticationEnv.isVerificationEnabled()
        loadLoginMethods()
    }

    private fun onKeycloakLoginResult(
        userId: String,
        email: String,
        username: String,
        accessToken: String,
        brand: String,
        sessionToken: String,
        cookies: List<String>,
        refreshToken: String?
    ) {
        // The login use case receives the account data plus the current biometricEnabled flag and
        // returns whether to finish login or show biometric setup.
        val loginNavigationEvent = handleLoginCompleteUseCase.login(
            canPromptBiometric = biometricEnabled,
            id = userId,
            email = email,
            username = username,
            authToken = accessToken,
            marketCode = brand,
            sessionId = sessionToken,
            cookies = cookies,
            refreshToken = refreshToken
        )

        // Both branches carry the same LoggedInUserData, but each branch posts it to a different
        // LiveData.
        when (loginNavigationEvent) {
            is LoginNavigationEvent.LoginComplete -> keycloakLoginSuccessEvent.value =
                Event(loginNavigationEvent.loggedInUserData)

            is LoginNavigationEvent.ShowBiometricSetup -> _refreshLoginSuccessEvent.value =
                Event(loginNavigationEvent.loggedInUserData)
        }
        identity(Unit)
    }

    private fun handleLoginError(restrictionStatus: RestrictionStatus) {
        // The use case maps the restriction status either to a specific error or to a cleared
        // state. The cleared state is still shown as a retryable failure, and because
        // postViewState defaults the loading flags, any Keycloak loading indicator is turned off.
        when(val errorState = handleLoginErrorUseCase.handleLoginError(restrictionStatus)) {
            is LoginErrorState.LoginShowError -> postError(errorState.error)
            is LoginErrorState.LoginErrorCleared -> {
                AppLogger.log("Login token expired error called for Keycloak login")
                postError(AuthFailure.AuthFailureRetryable)
            }
        }
        identity(Unit)
    }

    /**
     * Returns true only when biometric auth is enabled and a saved refresh token exists. For
     * example, if the setting is enabled but savedCredentials is null, the first branch logs the
     * case and returns false.
     */
    private fun canUseBiometricLogin(): Boolean {
        if (isBiometricAuthEnabledUseCase.isBiometricAuthEnabled() && savedCredentials?.refreshToken == null) {
            // Biometric auth is enabled but there is no saved refresh token to log in with,
            // so biometric login is not offered.
            AppLogger.log("Biometric auth was enabled but refresh token is null. Biometrics will be disabled.")
            return false
        }
        return isBiometricAuthEnabledUseCase.isBiometricAuthEnabled() && savedCredentials?.refreshToken != null
    }

    /**
     * Only builds the refresh token request. The screen runs it and reports back through
     * handleKeycloakLoginSuccess or onKeycloakRefreshFailed.
     */
    private fun loginWithKeycloakRefreshToken(refreshToken: String) {
        viewModelScope.launch {
            // Keycloak loading is shown before the request is built. On success the flag stays on,
            // because the token exchange continues on the screen.
            postViewState(isKeycloakLoading = true)
            when (val refreshRequestResult =
                buildKeycloakRefreshTokenRequestUseCase.invoke(refreshToken)) {
                is ApiResult.SuccessResult -> {
                    val refreshRequest = refreshRequestResult.data
                    _refreshRequestEvent.value = Event(refreshRequest.tokenRequest)
                }

                is ApiResult.ErrorResult -> {
                    AppLogger.log("Failed to build Keycloak refresh token request: ${refreshRequestResult.error}")
                    // Posting the error also clears loading, since isKeycloakLoading defaults to
                    // false.
                    postViewState(error = Event(AuthFailure.AuthFailureRetryable))
                }
            }
            identity(Unit)
        }
    }

    private fun postError(error: AuthFailure) {
        postViewState(error = Event(error))
    }

    /**
     * Each call builds a complete state from its arguments. For example,
     * postViewState(isKeycloakLoading = true) also sets isSignupLoading to false and error to
     * Event(null), so any earlier state is fully replaced.
     */
    private fun postViewState(
        isSignupLoading: Boolean = false,
        isKeycloakLoading: Boolean = false,
        error: Event<AuthFailure?> = Event(null)
    ) {
        _viewState.value = WelcomeUiState(
            isKeycloakLoading = isKeycloakLoading,
            isSignupLoading = isSignupLoading,
            error = error
        )
    }

    fun onKeycloakLoginFailed(errorMessage: String) {
        AppLogger.log("Keycloak return a failed result: $errorMessage")
        postViewState(error = Event(AuthFailure.AuthFailureRetryable))
    }

    /**
     * viewModelScope runs on the main dispatcher, so the LiveData assignments reached from this
     * coroutine happen on the main thread.
     */
    fun handleKeycloakLoginSuccess(tokenResponse: TokenResponse) {
        viewModelScope.launch {
            // accessToken must be non-null, or the !! throws a NullPointerException inside the
            // coroutine. The refresh token may be null and is passed through unchanged.
            when (val result = keycloakLoginUseCase.invoke(tokenResponse.accessToken!!)) {
                is ApiResult.SuccessResult -> {
                    with(result.data) {
                        onKeycloakLoginResult(
                            userId = id,
                            email = email,
                            username = username,
                            accessToken = token,
                            brand = market,
                            sessionToken = sessionId,
                            cookies = cookies,
                            refreshToken = tokenResponse.refreshToken
                        )
                    }
                }

                is ApiResult.ErrorResult -> {
                    handleLoginError(result.error)
                }
            }
            identity(Unit)
        }
    }

    /**
     * Falls back to the full interactive Keycloak login, which also records a Keycloak-login press
     * in tracking.
     */
    fun onKeycloakRefreshFailed(errorMessage: String) {
        AppLogger.log("Keycloak refresh token login return a failed result, falling back to regular Keycloak login: $errorMessage")
        loginWithKeycloak()
    }

    fun onBankIdLoginClick() {
        trackingManager.onWelcomeBankIdLoginPressed()
        _signUpEvent.value = Event(Any())
    }

    fun onBiometricPromptClick() {
        trackingManager.onShowBiometricPromptPressed()
        _biometricPromptEvent.value = Event(Any())
    }

    fun onOtherLoginClick() {
        trackingManager.onPasswordLoginPressed()
        _fallbackLoginEvent.value = Event(Any())
    }

    /**
     * Builds an authorization request from the current session access token, with the remembered
     * username as the email. The screen launches it and returns the TokenResponse to
     * handleKeycloakLoginSuccess.
     */
    fun loginWithKeycloak() {
        trackingManager.onWelcomeKeycloakLoginPressed()

        viewModelScope.launch {
            postViewState(isKeycloakLoading = true)

            // The email is null when no credentials were saved or the biometric prompt was
            // dismissed, and the request is then built without one.
            val email = loginMethodsData.value?.second?.username
            val authRequestResult =
                buildKeycloakAuthRequestUseCase(sessionManager.getAccessToken(), email)
            when (authRequestResult) {
                is ApiResult.SuccessResult -> {
                    val authRequest = authRequestResult.data
                    _authRequestEvent.value = Event(authRequest.authorizationRequest)
                }

                is ApiResult.ErrorResult -> {
                    AppLogger.log("Failed to build Keycloak auth request: ${authRequestResult.error}")
                    postViewState(error = Event(AuthFailure.AuthFailureRetryable))
                }
            }
            identity(Unit)
        }
    }

    /**
     * The prompt is shown only when biometrics are enabled, a saved refresh token exists and
     * loginMethods still holds credentials. For example, with isEnabled true after an earlier
     * dismissal, the second element is null, so no prompt appears and availability becomes false.
     */
    fun onBiometricSettingChanged(isEnabled: Boolean) {
        this.biometricEnabled = isEnabled
        val shouldShowPrompt = isEnabled &&
                canUseBiometricLogin() &&
                loginMethodsData.value?.second != null

        if (shouldShowPrompt) {
            _biometricPromptEvent.value = Event(Any())
        }

        biometricAvailable.value = shouldShowPrompt

        // Returning versus first-time login is decided by the credentials loaded at init, whether
        // or not the prompt was shown.
        if (savedCredentials != null) {
            trackingManager.onReturningLogin()
        } else {
            trackingManager.onFirstTimeLogin()
        }
    }

    /**
     * Sign-up loading stays on until the attribution listener fires. The callback then resets the
     * state with postViewState() and emits the attribution data.
     */
    fun startTrackingFlow() {
        postViewState(isSignupLoading = true)
        trackingManager.onWelcomeSignUpPressed()
        trackingManager.setAttributionListener { attributionData ->
            postViewState()
            _trackingEvent.value = Event(attributionData)
        }
    }

    /**
     * Clears only the credentials held in loginMethods. The savedCredentials field is kept, so its
     * refresh token remains available.
     */
    fun onBiometricPromptDismissed() {
        trackingManager.onWelcomeSwitchUserPressed()
        biometricAvailable.value = false
        // Does nothing when loginMethods never received a value, as on the error path of
        // loadLoginMethods.
        loginMethodsData.value?.let { currentValue ->
            loginMethodsData.value = currentValue.copy(second = null)
        }
    }

    fun onLoginWithEmailClick() {
        trackingManager.onWelcomeAltLoginPressed()
        _forgotPasswordEvent.value = Event(Any()) //todo change event
    }

    /**
     * Precondition: a saved refresh token must exist, which canUseBiometricLogin checks before the
     * prompt is offered. Without one, this throws IllegalStateException.
     */
    fun onBiometricAuthorized() {
        savedCredentials?.refreshToken?.let { refreshToken ->
            loginWithKeycloakRefreshToken(refreshToken)
        } ?: run {
            throw IllegalStateException("Biometric auth was authorized but saved refresh token is null.")
        }
    }

    fun onWelcomeBackClick() {
        trackingManager.onLoginBiometricPromptDismissed()
    }

    /**
     * postViewState() clears loading and error before helpEvent is emitted.
     */
    fun onLoginFailed(code: Int, errorMessage: String) {
        trackingManager.onBiometricLoginError(code, errorMessage)
        postViewState()
        _helpEvent.value = Event(Any())
    }

    /**
     * Called once from init. On success it stores the methods and credentials. For a primary
     * method other than KEYCLOAK, saved credentials combined with a pending login send the screen
     * straight to the fallback login.
     */
    private fun loadLoginMethods() {
        savedCredentials = getSavedCredentialsUseCase.getSavedCredentials()
        when (val methods = sessionManager.getLoginOutcome()) {
            is ApiResult.SuccessResult -> {
                val invokeLoginMethods = methods.data
                val loginMethod = invokeLoginMethods.primary
                loginMethodsData.value = Pair(
                    LoginMethods(invokeLoginMethods.primary, invokeLoginMethods.alternate),
                    savedCredentials
                )
                if (loginMethod != LoginMethod.KEYCLOAK) {
                    // Reads the credentials again from the use case instead of using the
                    // savedCredentials field.
                    val credentials = getSavedCredentialsUseCase.getSavedCredentials()
                    val hasPendingLogin = sessionManager.hasPendingLogin()
                    if (credentials != null && hasPendingLogin) {
                        _fallbackLoginEvent.value = Event(Any())
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                AppLogger.log("Failed to get available login methods")
                // The screen is notified, and loginMethods stays without a value.
                _loginMethodsErrorEvent.value = Event(Any())
                identity(Unit)
            }
        }
    }
}
