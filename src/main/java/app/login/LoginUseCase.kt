/*
 * Finishes a successful login: it records the success, clears biometric settings when a different
 * user than the saved one signs in, stores the auth token and cookies, and then decides whether
 * the next screen is biometric setup or login completion. Either way the result carries a
 * LoggedInUserData built from the arguments.
 */
package app.login

import app.auth.state.LoginNavigationEvent
import app.logging.AppLogger
import app.tracking.api.ExtendedEventListener
import com.dravivo.feature.authentication.model.LoggedInUserData

/**
 * Use case for handling login functionality.
 */
class LoginUseCase(
    private val getSavedCredentialsUseCase: GetSavedCredentialsUseCase,
    private val isBiometricAuthEnabledUseCase: IsBiometricAuthEnabledUseCase,
    private val isLastLoggedInUserUseCase: IsLastLoggedInUserUseCase,
    private val resetBiometricSetupPromptCountUseCase: ResetBiometricSetupPromptCountUseCase,
    private val saveUserAuthTokenUseCase: SaveUserAuthTokenUseCase,
    private val setBiometricAuthEnabledUseCase: SetBiometricAuthEnabledUseCase,
    private val setKazumoApiCookieUseCase: SetKazumoApiCookieUseCase,
    private val setWebViewCookiesUseCase: SetWebViewCookiesUseCase,
    private val shouldPromptBiometricSetupUseCase: ShouldPromptBiometricSetupUseCase,
    private val trackingManager: ExtendedEventListener,
) {
    @Suppress("LongParameterList")
    fun login(
        canPromptBiometric: Boolean,
        id: String,
        email: String,
        username: String,
        authToken: String,
        marketCode: String,
        sessionId: String,
        cookies: List<String>,
        password: String? = null,
        refreshToken: String? = null,
    ): LoginNavigationEvent {
        trackingManager.onLoginSucceeded()

        // Reset the count if the user is different from the last user
        if (isDifferentFromLastUser(username)) {
            setBiometricAuthEnabledUseCase.setBiometricAuthEnabled(false)
            resetBiometricSetupPromptCountUseCase.resetBiometricSetupPromptCount()
        }

        // Save user data
        saveUserAuthTokenUseCase.saveUserAuthToken(authToken)
        // The same cookie list goes to both the API cookie store and the web view.
        setKazumoApiCookieUseCase.setKazumoApiCookie(cookies)
        setWebViewCookiesUseCase.setWebViewCookies(cookies)

        val loggedInUserData = LoggedInUserData(
            id = id,
            email = email,
            username = username,
            marketCode = marketCode,
            sessionId = sessionId,
            password = password,
            refreshToken = refreshToken,
        )

        // All three must hold: the caller allows prompting, biometric login is not available, and
        // the prompt use case agrees; && stops early, so shouldPromptBiometricSetup is not called
        // when either earlier check fails. For example, with canPromptBiometric true and
        // biometrics enabled with saved credentials, the result is LoginComplete.
        return if (
            canPromptBiometric &&
            !isBiometricLoginAvailable() &&
            shouldPromptBiometricSetupUseCase.shouldPromptBiometricSetup()
        ) {
            LoginNavigationEvent.ShowBiometricSetup(loggedInUserData)
        } else {
            LoginNavigationEvent.LoginComplete(loggedInUserData)
        }
    }

    private fun isDifferentFromLastUser(username: String): Boolean {
        // False when nothing is saved, so a first login on the device does not reset biometrics;
        // with saved user "anna" and a login as "ben" it returns true.
        return getSavedCredentialsUseCase.getSavedCredentials() != null &&
            !isLastLoggedInUserUseCase.isLastLoggedInUser(username)
    }

    // Biometric login counts as unavailable when the saved credentials hold neither a password nor a refresh token.
    private fun isBiometricLoginAvailable(): Boolean {
        val biometricAuthEnabled = isBiometricAuthEnabledUseCase.isBiometricAuthEnabled()
        val savedCredentials = getSavedCredentialsUseCase.getSavedCredentials()
        // Saved credentials from GetSavedCredentialsUseCase always hold a non-empty password or
        // refresh token, so this branch is taken only when biometrics are on but
        // getSavedCredentials returned null.
        if (biometricAuthEnabled && savedCredentials?.password == null && savedCredentials?.refreshToken == null) {
            AppLogger.warn("Biometric auth was enabled but saved credentials were null. Biometrics will be disabled.")
            return false
        }
        return biometricAuthEnabled
    }
}
