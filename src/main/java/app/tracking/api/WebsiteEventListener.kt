/*
 * Declares the callbacks a tracker receives for website, login, biometric, app-review, widget,
 * game and update events. Most members have empty bodies, so an implementation reacts only to what
 * it overrides, and an event that reaches a default body has no effect. The interface holds no
 * state and sets no call order. ExtendedEventListener builds on it with tracker registration and
 * updater hooks.
 */
package app.tracking.api

import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse

/**
 * Members with empty default bodies are optional to override; only the bodiless ones, such as
 * onRegistered, onDeepLinkGameLaunch, onNavigate and init, must be implemented.
 */
interface WebsiteEventListener {
    /**
     * By default the callback is stored nowhere and never invoked, so attribution data reaches the
     * caller only from implementations that override this.
     */
    fun setAttributionListener(onAttributionData: (AttributionData) -> Unit) {}
    fun onUpdateDownloadFailed() {}
    fun onForgotPasswordSignUpPressed() {}
    fun onLoginSwitchUserPressed() {}
    /**
     * Among the login callbacks, this is the only one that carries the player id and market code;
     * the others take no arguments or only error details.
     */
    fun onPlayerLoggedIn(playerId: String, marketCode: String) {}
    fun onRegistered(response: WebsiteRegisteredResponse)
    fun onWelcomeKeycloakLoginPressed() {}
    fun onPasswordLoginPressed() {}
    fun onResetPasswordLinkValidated() {}
    fun onFirstTimeLogin() {}
    fun onUnknownSourcesDenied() {}
    fun onUpdateDownloadedInBackground() {}
    /**
     * By default biometric login and setup errors are ignored; override to react.
     */
    fun onBiometricLoginError(code: Int, errorMessage: String) {}
    fun onBiometricPrimingError(code: Int, errorMessage: String) {}
    fun onPlayStoreMandatoryDialogShown() {}
    fun onAndroidApiUnsupported() {}
    fun onBackPressed() {}
    fun onCheckMailPressed() {}
    fun onMaintenanceShown() {}
    fun onAltLoginSignUpPressed() {}
    fun onBiometricPrimingSkipPressed() {}
    fun onLoginSucceeded() {}
    fun onBiometricLogin() {}
    fun onAltLoginBankIdPressed() {}
    fun onLogout() {}
    fun onPlayStoreUnsupportedRegionShown() {}
    fun onAppReviewLaterPressed() {}
    fun onUpdateNotEnoughStorage() {}
    fun onResetPasswordPressed() {}
    fun onLoginSignUpPressed() {}
    fun onDeepLinkGameLaunch(data: GameData)
    fun onAltLoginPasswordPressed() {}
    fun onLoginForgotPasswordPressed() {}
    fun onShowBiometricPromptPressed() {}
    fun onResetPasswordSuccess() {}
    fun onLoginBiometricPromptDismissed() {}
    fun onResetPasswordLinkValidationError(error: String) {}
    fun onReturningLogin() {}
    fun onForgotPasswordSendEmailError(error: String) {}
    fun onResetPasswordError(error: String) {}
    fun onSideloadUpdateSkipped() {}
    fun onWelcomeSwitchUserPressed() {}
    fun onPasswordLogin() {}
    fun onWelcomeSignUpPressed() {}
    fun onForgotPasswordSendEmailPressed() {}
    fun onBiometricPrimingSetupPressed() {}
    /**
     * Game and deposit responses arrive as the imported wrapper types, and by default both are
     * discarded.
     */
    fun onGameResponse(gameResponse: WebsiteGameResponse) {}
    /**
     * This method is also bodiless, as are onWidgetRemoved and onWidgetAdded below, so every
     * concrete implementation must define all three.
     */
    fun onGameOpenedFromWidget(gameData: GameData)
    fun onLoginError() {}
    fun onAppReviewDismissed() {}
    fun onForgotPasswordSendEmailSuccess() {}
    fun onWelcomeBankIdLoginPressed() {}
    fun onUnsupportedRegionShown() {}
    fun onDepositResponse(depositResponse: WebsiteDepositResponse) {}
    fun onWelcomeAltLoginPressed() {}
    fun onTransactionsOpened() {}
    fun onLoginFailed(error: String) {}
    fun onAppReviewSecondModalRequested() {}
    fun onPaymentStarted() {}
    fun onMessage(type: String, message: String) {}
    fun onNavigate(url: String)
    fun onCaptchaShown() {}
    fun onAppReviewYesPressed() {}
    fun onAppReviewFirstModalShown() {}
    fun onUnknownSourcesDisabled() {}
    fun onPlayStoreUpdateSkipped() {}
    fun onStart() {}
    fun onWidgetRemoved(widgetType: String)
    fun onWidgetAdded(widgetType: String)
    fun init()
    /**
     * The sideload and Play Store update callbacks each carry a mandatory flag rather than
     * splitting required and optional updates into separate methods.
     */
    fun onSideloadUpdateAvailable(mandatory: Boolean) {}
    fun onUpdateCheckFailed(foreground: Boolean) {}
    fun onAppUpdatedBySideload(mandatory: Boolean) {}
    fun onAppUpdatedByPlayStore(mandatory: Boolean) {}
    fun onPlayStoreUpdateAvailable(mandatory: Boolean) {}
}
