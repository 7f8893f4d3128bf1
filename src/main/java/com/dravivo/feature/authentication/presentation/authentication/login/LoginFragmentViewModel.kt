package com.dravivo.feature.authentication.presentation.authentication.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RestrictionStatus
import app.auth.state.AuthFailure
import app.auth.state.LoginErrorState
import app.auth.state.LoginNavigationEvent
import app.auth.state.SavedCredentials
import captcha.CaptchaError
import com.dravivo.feature.authentication.model.LoggedInUserData
import app.coroutine.DispatcherProvider
import event.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.result2.ApiResult
import app.tracking.api.AttributionData
import app.tracking.api.ExtendedEventListener
import app.login.CredentialLoginUseCase
import app.login.GetSavedCredentialsUseCase
import app.login.GetUserAuthTokenUseCase
import app.login.IsBiometricAuthEnabledUseCase
import app.login.LoginErrorHandler
import app.login.LoginUseCase
import app.util.identity

class LoginFragmentViewModel(
    private val credentialLoginUseCase: CredentialLoginUseCase,
    private val getUserAuthTokenUseCase: GetUserAuthTokenUseCase,
    private val getSavedCredentialsUseCase: GetSavedCredentialsUseCase,
    private val isBiometricAuthEnabledUseCase: IsBiometricAuthEnabledUseCase,
    private val handleLoginCompleteUseCase: LoginUseCase,
    private val handleLoginErrorUseCase: LoginErrorHandler,
    private val trackingManager: ExtendedEventListener,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private var rememberMe: Boolean = false
    private var useSavedCredentials: Boolean = false

    private val _retryEvent = MutableLiveData<Event<Any>>()
    private val _analyticsEvents = MutableLiveData<Event<AttributionData>>()
    private val _navigateEvent = MutableLiveData<Event<Any>>()
    private val _loginErrorEvent = MutableLiveData<Event<Any>>()
    private val _biometricPromptEvent = MutableLiveData<Event<Any>>()
    private val _loggedInUserData = MutableLiveData<Event<LoggedInUserData>>()
    private val _usernameEvent = MutableLiveData<Event<String>>()
    private val _passwordEvent = MutableLiveData<Event<String>>()

    private var lastUsername: String = ""
    private var lastPassword: String = ""

    private val _loginUiState = MutableLiveData<LoginFragmentUiState>()
    private val _savedCredentials = MutableLiveData<SavedCredentials?>()
    private val isLoginButtonEnabled = MutableLiveData<Boolean>()

    /**
     * Saved credentials for the current login mode, or null when they are not to be used.
     */
    val savedCredentials: LiveData<SavedCredentials?> = _savedCredentials

    /**
     * Current UI state of the login screen, to be observed by the view.
     */
    val loginUiState: LiveData<LoginFragmentUiState> = _loginUiState

    /**
     * Fires on biometric login with the username taken from the saved credentials.
     */
    val usernameEvent: LiveData<Event<String>> = _usernameEvent

    /**
     * Fires on biometric login with the password taken from the saved credentials.
     */
    val passwordEvent: LiveData<Event<String>> = _passwordEvent

    /**
     * This event will fire once the user has successfully logged in.
     */
    val loggedInUserData: LiveData<Event<LoggedInUserData>> = _loggedInUserData

    /**
     * Fires on successful login when biometric setup should be shown.
     */
    private val loggedInUser = MutableLiveData<Event<LoggedInUserData>>()

    /**
     * Whether the biometric login button should be shown.
     */
    val loginButtonEnabled: LiveData<Boolean> = isLoginButtonEnabled

    /**
     * This event will fire when biometric auth should be prompted
     */
    val biometricPromptEvent: LiveData<Event<Any>> = _biometricPromptEvent

    /**
     * Fires when register is clicked or when a login error requires navigation.
     */
    val navigateEvent: LiveData<Event<Any>> = _navigateEvent

    /**
     * Fires when a login error has been reported.
     */
    val loginErrorEvent: LiveData<Event<Any>> = _loginErrorEvent

    /**
     * Fires on successful login when biometric setup should be shown.
     */
    val loggedInUserEvent: LiveData<Event<LoggedInUserData>> = loggedInUser

    /**
     * Fires when forgot password is clicked.
     */
    val retryEvent: LiveData<Event<Any>> = _retryEvent

    /**
     * Attribution data received from the tracking manager.
     */
    val analyticsEvents: LiveData<Event<AttributionData>> = _analyticsEvents

    /**
     * Called with successful attempt at login, performs actions depending on the login use case's decision.
     *
     * @param userId [String] representing user identifier
     * @param email [String] representing user email address
     * @param username [String] representing user username
     * @param password the user's password
     * @param token [String] representing user auth token
     * @param market [String] representing user market
     * @param sessionId [String] representing session identifier
     * @param cookies cookies contained within login response
     */
    private fun performLogin(
        userId: String,
        email: String,
        username: String,
        password: String,
        token: String,
        market: String,
        sessionId: String,
        cookies: List<String>,
    ) {
        // rememberMe is the value from the latest setLoginMode call.
        val loginFlowDecision = handleLoginCompleteUseCase.login(
            canPromptBiometric = rememberMe,
            id = userId,
            email = email,
            username = username,
            authToken = token,
            marketCode = market,
            sessionId = sessionId,
            cookies = cookies,
            password = password,
        )
        // Calling identity() on the result makes this when an expression, so the compiler requires
        // every subtype to be handled.
        when (loginFlowDecision) {
            is LoginNavigationEvent.LoginComplete -> {
                _loggedInUserData.value = Event(loginFlowDecision.loggedInUserData)
            }

            is LoginNavigationEvent.ShowBiometricSetup -> {
                // Exactly one of the two events fires per login: loggedInUserData when the login
                // is complete, loggedInUserEvent when biometric setup should be shown first.
                loggedInUser.value = Event(loginFlowDecision.loggedInUserData)
            }
        }.identity()
    }

    /**
     * Called if login API responds with an error. Uses use case to either show
     * the error or navigate, depending on the error.
     *
     * @param status the [RestrictionStatus] object containing error info
     */
    private fun handleLoginFailure(status: RestrictionStatus) {
        when (val loginStateDecision = handleLoginErrorUseCase.handleLoginError(status)) {
            is LoginErrorState.LoginShowError -> {
                showLoginError(loginStateDecision.error)
            }

            is LoginErrorState.LoginErrorCleared -> {
                // This reuses navigateEvent, which register clicks also fire, so observers cannot
                // tell the two causes apart.
                _navigateEvent.value = Event(Any())
            }
        }.identity()
    }

    private fun isBiometricLoginAvailable(): Boolean {
        val savedCredentials = this.savedCredentials.value
        // Only the saved password is checked. A saved entry without a password disables biometrics
        // even if the setting is on, and this case is logged.
        if (isBiometricAuthEnabledUseCase.isBiometricAuthEnabled() &&
            savedCredentials?.password == null
        ) {
            AppLogger.log(
                "Biometric auth was enabled but saved credentials were null. Biometrics will be disabled.",
            )
            return false
        }
        return isBiometricAuthEnabledUseCase.isBiometricAuthEnabled() &&
            savedCredentials?.password != null
    }

    private fun shouldShowBiometricButton(): Boolean {
        // rememberMe is false until setLoginMode runs, so the biometric button stays hidden until
        // then.
        return rememberMe && isBiometricLoginAvailable()
    }

    private fun showLoginError(error: AuthFailure) {
        // Because of the defaults, showing an error also turns loading off and withdraws any
        // captcha request.
        postLoginState(error = Event(error))
    }

    /**
     * Utility function to post changes to LoginFragmentUiState value to view.
     */
    private fun postLoginState(
        isLoading: Boolean = false,
        requestCaptcha: Event<Boolean> = Event(false),
        error: Event<AuthFailure?> = Event(null),
    ) {
        // Each call replaces the whole state. Arguments left out reset to no loading, no captcha
        // request and no error.
        _loginUiState.value = LoginFragmentUiState(isLoading, requestCaptcha, error)
    }

    fun showBiometricPrompt() {
        trackingManager.onShowBiometricPromptPressed()
        _biometricPromptEvent.value = Event(Any())
    }

    /**
     * Repeats the login with the last entered credentials and the given captcha token.
     */
    fun loginWithCaptcha(captchaTokenResponse: String) {
        postLoginState(true)

        trackingManager.onPasswordLogin()
        viewModelScope.launch {
            val captchaRes = withContext(dispatcherProvider.mainContext) {
                credentialLoginUseCase.invoke(lastUsername, lastPassword, captchaTokenResponse)
            }

            when (captchaRes) {
                is ApiResult.SuccessResult -> {
                    with(captchaRes) {
                        performLogin(
                            data.id,
                            data.email,
                            data.username,
                            lastPassword,
                            data.token,
                            data.market,
                            data.sessionId,
                            data.cookies,
                        )
                    }
                }

                is ApiResult.ErrorResult -> {
                    handleLoginFailure(captchaRes.error)
                }
            }.identity()
        }
    }

    /**
     * Logs in with the given credentials. When no auth token is stored for the username,
     * a captcha is requested instead.
     *
     * @param username the username of the user trying to log in
     * @param password the password of the user trying to log in
     * @param isBiometric if the reason why we are logging in is because the user triggered biometric auth
     */
    fun loginWithCredentials(
        username: String,
        password: String,
        isBiometric: Boolean = false,
    ) {
        // These are kept for loginWithCaptcha, which has no credentials of its own. It should
        // therefore only run after this method has been called, or it sends the initial empty
        // values.
        lastUsername = username
        lastPassword = password
        postLoginState(true)

        if (isBiometric) {
            trackingManager.onBiometricLogin()
        } else {
            trackingManager.onPasswordLogin()
        }

        viewModelScope.launch {

            // A username with no stored auth token never reaches the login call here. Loading
            // stays on and a captcha is requested, and loginWithCaptcha later replays lastUsername
            // and lastPassword with the captcha token.
            if (getUserAuthTokenUseCase.getAuthToken(username.trim()) == null) {
                trackingManager.onCaptchaShown()
                // isLoading stays true while the captcha is shown. It is cleared only by a later
                // login result, an error, or onLoadingDismissed.
                postLoginState(isLoading = true, requestCaptcha = Event(true))
                return@launch
            }

            val loginRes = withContext(dispatcherProvider.mainContext) {
                // The captcha token is null here because this path only runs when an auth token is
                // already stored for the username.
                credentialLoginUseCase(username, password, null)
            }

            when (loginRes) {
                is ApiResult.SuccessResult -> {
                    with(loginRes) {
                        performLogin(
                            data.id,
                            data.email,
                            data.username,
                            password,
                            data.token,
                            data.market,
                            data.sessionId,
                            data.cookies,
                        )
                    }
                }

                is ApiResult.ErrorResult -> {
                    handleLoginFailure(loginRes.error)
                }
            }.identity()
        }
    }

    /**
     * Sets the login mode and the 'remember me' setting, and updates the saved credentials
     * and biometric state accordingly.
     *
     * @param loginType what type of login are we trying to perform
     * @param rememberMe whether 'remember me' is enabled
     */
    fun setLoginMode(loginType: LoginMode, rememberMe: Boolean) {
        val savedCredentials = getSavedCredentialsUseCase.getSavedCredentials()
        // AUTO falls back to a fresh login when nothing is saved. RETURNING treats missing saved
        // credentials as a caller error and throws IllegalStateException.
        useSavedCredentials = when (loginType) {
            LoginMode.AUTO -> savedCredentials != null
            LoginMode.RETURNING -> {
                if (savedCredentials == null) {
                    throw IllegalStateException(
                        "Cannot set RETURNING login mode with no saved credentials",
                    )
                }
                true
            }

            LoginMode.NEW -> false
        }

        // The LiveData must be set and rememberMe assigned before shouldShowBiometricButton runs,
        // because that check reads both savedCredentials.value and rememberMe.
        _savedCredentials.value = if (this.useSavedCredentials) savedCredentials else null
        this.rememberMe = rememberMe

        // When the biometric button is to be shown, the prompt is also fired straight away,
        // without waiting for a tap.
        if (shouldShowBiometricButton()) {
            _biometricPromptEvent.value = Event(Any())
        }

        isLoginButtonEnabled.value = shouldShowBiometricButton()

        if (useSavedCredentials) {
            trackingManager.onReturningLogin()
        } else {
            trackingManager.onFirstTimeLogin()
        }
    }

    fun onSignUpClick() {
        trackingManager.onLoginSignUpPressed()
        trackingManager.setAttributionListener { _analyticsEvents.value = Event(it) }
    }

    fun onSwitchUserClick() {
        trackingManager.onLoginSwitchUserPressed()
        _navigateEvent.value = Event(Any())
    }

    fun loginWithBiometrics() {
        val savedCredentials = this.savedCredentials.value
        if (savedCredentials?.password != null) {
            // The saved email is used as the username for the biometric login.
            _usernameEvent.value = Event(savedCredentials.email)
            _passwordEvent.value = Event(savedCredentials.password)
            loginWithCredentials(savedCredentials.email, savedCredentials.password, isBiometric = true)
        } else {
            // This throws when no saved password is present. The biometric prompt is only fired
            // from setLoginMode when a password exists, so this call must follow such a prompt.
            throw IllegalStateException(
                "Biometric auth was authorized but saved credentials are null.",
            )
        }
    }

    fun trackBiometricPromptDismissed() {
        trackingManager.onLoginBiometricPromptDismissed()
    }

    fun onLoginError(httpCode: Int, errorMessage: String) {
        trackingManager.onBiometricLoginError(httpCode, errorMessage)
        // The state is reset to not loading with no error before loginErrorEvent fires. The error
        // itself is only passed to tracking.
        postLoginState()
        _loginErrorEvent.value = Event(Any())
    }

    // hides the loading state
    fun onLoadingDismissed() {
        postLoginState()
    }

    fun onCaptchaError(captchaError: CaptchaError) {
        when (captchaError) {
            is CaptchaError.IdleResult -> AppLogger.log("Captcha failed with an empty response token")
            is CaptchaError.ApiError -> AppLogger.log("Captcha failed with an API error: ${captchaError.message}")
            is CaptchaError.NetworkError -> AppLogger.error(captchaError.toException(), "Captcha failed: ${captchaError.toException().message}")
        }.identity()

        // Every captcha error is logged with its own details but shown to the user as a network
        // failure.
        showLoginError(AuthFailure.AuthFailureNetwork)
    }

    fun onForgotPasswordClicked() {
        trackingManager.onLoginForgotPasswordPressed()
        _retryEvent.value = Event(Any())
    }
}
