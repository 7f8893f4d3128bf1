/*
 * Fans app analytics events out from one ExtendedEventListener to any number of
 * WebsiteEventListener trackers. Callers talk only to this class. Most overrides pass the call on
 * with the same name and the same arguments to each tracker in the list. The only shared state is
 * that list, which addTrackers fills and the forwarding methods read. Nothing synchronizes access
 * to the list. Trackers should be added before init() and before the first event, because nothing
 * is queued or replayed for a tracker that joins late.
 */
package app.analytics

import app.tracking.api.AttributionData
import app.tracking.api.ExtendedEventListener
import app.tracking.api.WebsiteEventListener
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse

/**
 * The class holds no event logic of its own and keeps no record of past events. When no trackers
 * have been added, each method that forwards to the list does nothing.
 */
class TrackerDispatcher : ExtendedEventListener {

    /**
     * This list only grows, through addTrackers. Nothing removes or de-duplicates entries, so a
     * tracker added twice gets every event twice. Register trackers before events start flowing. A
     * list from mutableListOf has a fail-fast iterator, so adding a tracker from inside a callback
     * while a forEach is running throws ConcurrentModificationException.
     */
    private val trackers = mutableListOf<WebsiteEventListener>()

    override fun onDeepLinkGameLaunch(gameData: GameData) {
        // forEach calls the trackers one after another on the caller's thread. If one tracker
        // throws, the exception leaves this method, and the trackers after it in the list miss the
        // event.
        trackers.forEach { it.onDeepLinkGameLaunch(gameData) }
    }

    override fun onLoginSignUpPressed() {
        trackers.forEach { it.onLoginSignUpPressed() }
    }

    override fun onBiometricPrimingSetupPressed() {
        trackers.forEach { it.onBiometricPrimingSetupPressed() }
    }

    override fun onLoginForgotPasswordPressed() {
        trackers.forEach { it.onLoginForgotPasswordPressed() }
    }

    override fun setAttributionListener(onAttributionData: (AttributionData) -> Unit) {
        // Every tracker receives the same function object. If two trackers each invoke it once,
        // the callback runs twice. A tracker added after this call never gets the function, just
        // as it never gets init().
        trackers.forEach { it.setAttributionListener(onAttributionData) }
    }

    override fun onResetPasswordPressed() {
        trackers.forEach { it.onResetPasswordPressed() }
    }

    override fun onForgotPasswordSendEmailSuccess() {
        trackers.forEach { it.onForgotPasswordSendEmailSuccess() }
    }

    override fun onWelcomeBankIdLoginPressed() {
        trackers.forEach { it.onWelcomeBankIdLoginPressed() }
    }

    override fun onBiometricLogin() {
        trackers.forEach { it.onBiometricLogin() }
    }

    override fun onUpdateCheckFailed(foreground: Boolean) {
        // The foreground flag reaches each tracker unchanged. The dispatcher does not branch on
        // it, so true and false follow the same path.
        trackers.forEach { it.onUpdateCheckFailed(foreground) }
    }

    override fun onLogout() {
        trackers.forEach { it.onLogout() }
    }

    override fun onUpdateDownloadFailed() {
        trackers.forEach { it.onUpdateDownloadFailed() }
    }

    override fun onLoginSwitchUserPressed() {
        trackers.forEach { it.onLoginSwitchUserPressed() }
    }

    override fun onPlayStoreUpdateAvailable(mandatory: Boolean) {
        trackers.forEach { it.onPlayStoreUpdateAvailable(mandatory) }
    }

    override fun onWelcomeSignUpPressed() {
        trackers.forEach { it.onWelcomeSignUpPressed() }
    }

    override fun onBiometricPrimingSkipPressed() {
        trackers.forEach { it.onBiometricPrimingSkipPressed() }
    }

    override fun onWidgetAdded(type: String) {
        // The widget type string is passed through as given. An empty or unknown type is not
        // checked here, and onWidgetRemoved below has the same behaviour.
        trackers.forEach { it.onWidgetAdded(type) }
    }

    override fun onPasswordLoginPressed() {
        trackers.forEach { it.onPasswordLoginPressed() }
    }

    override fun onForgotPasswordSignUpPressed() {
        trackers.forEach { it.onForgotPasswordSignUpPressed() }
    }

    override fun onAppUpdatedBySideload(mandatory: Boolean) {
        trackers.forEach { it.onAppUpdatedBySideload(mandatory) }
    }

    override fun onReturningLogin() {
        trackers.forEach { it.onReturningLogin() }
    }

    override fun onCaptchaShown() {
        trackers.forEach { it.onCaptchaShown() }
    }

    override fun onPaymentStarted() {
        trackers.forEach { it.onAppReviewFirstModalShown() }
    }

    override fun onLoginSucceeded() {
        trackers.forEach { it.onLoginSucceeded() }
    }

    override fun onAltLoginSignUpPressed() {
        trackers.forEach { it.onAltLoginSignUpPressed() }
    }

    override fun onAppReviewLaterPressed() {
        trackers.forEach { it.onAppReviewLaterPressed() }
    }

    override fun onRegistered(registeredResponse: WebsiteRegisteredResponse) {
        // The same response reference goes to each tracker in turn. This method makes no copy, so
        // all trackers see one object.
        trackers.forEach { it.onRegistered(registeredResponse) }
    }

    override fun onMaintenanceShown() {
        super.onMaintenanceShown()
    }

    override fun onShowBiometricPromptPressed() {
        trackers.forEach { it.onShowBiometricPromptPressed() }
    }

    override fun onUpdateNotEnoughStorage() {
        trackers.forEach { it.onUpdateNotEnoughStorage() }
    }

    override fun onAltLoginPasswordPressed() {
        trackers.forEach { it.onAltLoginPasswordPressed() }
    }

    override fun onPlayStoreUnsupportedRegionShown() {
        trackers.forEach { it.onPlayStoreUnsupportedRegionShown() }
    }

    override fun onResetPasswordLinkValidationError(error: String) {
        trackers.forEach { it.onResetPasswordLinkValidationError(error) }
    }

    override fun onAltLoginBankIdPressed() {
        trackers.forEach { it.onAltLoginBankIdPressed() }
    }

    override fun onForgotPasswordSendEmailPressed() {
        trackers.forEach { it.onForgotPasswordSendEmailPressed() }
    }

    override fun onForgotPasswordSendEmailError(error: String) {
        trackers.forEach { it.onForgotPasswordSendEmailError(error) }
    }

    override fun onDepositResponse(depositResponse: WebsiteDepositResponse) {
        // As with onRegistered, one deposit response object is shared by every tracker for this
        // call.
        trackers.forEach { it.onDepositResponse(depositResponse) }
    }

    override fun onWelcomeKeycloakLoginPressed() {
        trackers.forEach { it.onWelcomeKeycloakLoginPressed() }
    }

    override fun onUpdateDownloadedInBackground() {
        trackers.forEach { it.onUpdateDownloadedInBackground() }
    }

    override fun onResetPasswordSuccess() {
        trackers.forEach { it.onResetPasswordSuccess() }
    }

    override fun onUnknownSourcesDenied() {
        trackers.forEach { it.onUnknownSourcesDenied() }
    }

    override fun onBiometricLoginError(code: Int, errorMessage: String) {
        // The numeric code and the message go out as a pair, with no mapping or filtering of codes
        // here.
        trackers.forEach { it.onBiometricLoginError(code, errorMessage) }
    }

    override fun onPlayerLoggedIn(playerId: String, marketCode: String) {
        // Both arguments are Strings, so passing marketCode and playerId in swapped order at a
        // call site would still compile. The dispatcher forwards them in the order it receives
        // them.
        trackers.forEach { it.onPlayerLoggedIn(playerId, marketCode) }
    }

    override fun onWelcomeAltLoginPressed() {
        trackers.forEach { it.onWelcomeAltLoginPressed() }
    }

    /**
     * Only trackers registered at this moment receive init(). Nothing replays it for trackers
     * added later through addTrackers.
     */
    override fun init() {
        trackers.forEach { it.init() }
    }

    override fun onNavigate(url: String) {
        trackers.forEach { it.onNavigate(url) }
    }

    override fun onGameOpenedFromWidget(gameData: GameData) {
        trackers.forEach { it.onGameOpenedFromWidget(gameData) }
    }

    override fun addTrackers(vararg trackers: WebsiteEventListener) {
        // The this. qualifier is needed because the vararg parameter shadows the field. Without
        // it, the call would resolve to the vararg parameter, which is a fixed-size array and has
        // no addAll. Trackers are appended in argument order: after addTrackers(a, b), a receives
        // each event before b. A call with no arguments leaves the list unchanged.
        this.trackers.addAll(trackers)
    }

    override fun onAppReviewYesPressed() {
        trackers.forEach { it.onAppReviewYesPressed() }
    }

    override fun onLoginBiometricPromptDismissed() {
        trackers.forEach { it.onLoginBiometricPromptDismissed() }
    }

    override fun onPasswordLogin() {
        trackers.forEach { it.onPasswordLogin() }
    }

    override fun onUnknownSourcesDisabled() {
        trackers.forEach { it.onUnknownSourcesDisabled() }
    }

    override fun onUnsupportedRegionShown() {
        trackers.forEach { it.onUnsupportedRegionShown() }
    }

    override fun onWidgetRemoved(type: String) {
        trackers.forEach { it.onWidgetRemoved(type) }
    }

    override fun onAppReviewFirstModalShown() {
        trackers.forEach { it.onAppReviewFirstModalShown() }
    }

    override fun onResetPasswordLinkValidated() {
        trackers.forEach { it.onResetPasswordLinkValidated() }
    }

    override fun onAndroidApiUnsupported() {
        trackers.forEach { it.onAndroidApiUnsupported() }
    }

    override fun onFirstTimeLogin() {
        trackers.forEach { it.onFirstTimeLogin() }
    }

    override fun onPlayStoreMandatoryDialogShown() {
        trackers.forEach { it.onPlayStoreMandatoryDialogShown() }
    }

    override fun onCheckMailPressed() {
        trackers.forEach { it.onCheckMailPressed() }
    }

    override fun onPlayStoreUpdateSkipped() {
        trackers.forEach { it.onPlayStoreUpdateSkipped() }
    }

    override fun onLoginFailed(error: String) {
        // The error text is forwarded verbatim. The three reset and forgot password error methods
        // also pass their string through without change.
        trackers.forEach { it.onLoginFailed(error) }
    }

    override fun onSideloadUpdateAvailable(mandatory: Boolean) {
        trackers.forEach { it.onSideloadUpdateAvailable(mandatory) }
    }

    override fun onAppUpdatedByPlayStore(mandatory: Boolean) {
        // Like the sideload and Play Store availability events, the mandatory flag is forwarded as
        // is. Separate methods keep the update source distinct, rather than carrying it in a
        // parameter.
        trackers.forEach { it.onAppUpdatedByPlayStore(mandatory) }
    }

    override fun onWelcomeSwitchUserPressed() {
        trackers.forEach { it.onWelcomeSwitchUserPressed() }
    }

    override fun onBiometricPrimingError(code: Int, errorMessage: String) {
        // This has the same shape as onBiometricLoginError but is a separate callback. Trackers
        // can tell priming failures from login failures only by which method is called.
        trackers.forEach { it.onBiometricPrimingError(code, errorMessage) }
    }

    override fun onSideloadUpdateSkipped() {
        trackers.forEach { it.onSideloadUpdateSkipped() }
    }

    override fun onGameResponse(gameResponse: WebsiteGameResponse) {
        // The game response follows the same path as the deposit and registration responses: one
        // shared reference, delivered in registration order.
        trackers.forEach { it.onGameResponse(gameResponse) }
    }

    override fun onResetPasswordError(error: String) {
        trackers.forEach { it.onResetPasswordError(error) }
    }

    override fun onAppReviewSecondModalRequested() {
        // This is the last forwarding method. Adding a new event to the interface means adding
        // another override of this shape, calling the matching tracker method inside forEach.
        trackers.forEach { it.onAppReviewSecondModalRequested() }
    }
}
