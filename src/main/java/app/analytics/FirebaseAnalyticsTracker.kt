/*
 * Maps the listener's callbacks onto Firebase Analytics: each override logs one fixed event name,
 * most with an empty bundle and some with parameters taken from their arguments, and a few also
 * set the user id or user properties. The analytics instance is the only shared state and is
 * fetched lazily from the context. init sets the environment property from casinoEnv, deposits set
 * a deposits property, and registration and login set the user id, so events logged after those
 * calls carry that identity and those properties.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import casino.env.CasinoEnv
import app.tracking.api.WebsiteEventListener
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsTracker(
    context: Context,
    private val casinoEnv: CasinoEnv
) : WebsiteEventListener {

    /**
     * Resolved through FirebaseAnalytics.getInstance on the first call from any method and reused
     * by all later ones; constructing the tracker touches no analytics code.
     */
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun onGameResponse(gameResponse: WebsiteGameResponse) {
        analytics.logEvent(
            "game_launch",
            Bundle().apply {
                putString("gameName", gameResponse.name)
                putString("gameId", gameResponse.id)
                putString("provider", gameResponse.provider)
                // The other three parameters come straight from the response, while isPractice
                // becomes text rather than a boolean, so a practice launch reports playForFun =
                // play_for_fun and a real one play_for_real.
                putString(
                    "playForFun",
                    if (gameResponse.isPractice) "play_for_fun" else "play_for_real"
                )
            }
        )
    }

    override fun onRegistered(registeredResponse: WebsiteRegisteredResponse) {
        // The user id is set before sign_up is logged, so the sign-up event is already attributed
        // to the new userId.
        analytics.setUserId(registeredResponse.userId)
        analytics.logEvent("sign_up", Bundle.EMPTY)
    }

    override fun onDeepLinkGameLaunch(gameData: GameData) {
        // Deep-link launches and widget opens log the same game-slug parameter under different
        // event names, so the two entry points stay apart while sharing one key.
        analytics.logEvent("deep_link_game_launch", Bundle().apply {
            putString("game-slug", gameData.slug)
        })
    }

    override fun onGameOpenedFromWidget(gameData: GameData) {
        analytics.logEvent("game_opened_from_widget", Bundle().apply {
            putString("game-slug", gameData.slug)
        })
    }

    override fun onDepositResponse(depositResponse: WebsiteDepositResponse) {
        // type feeds both the purchase's item_variant and the second event's name: a first deposit
        // gives item_variant first_time and an event called first_time_deposit, otherwise
        // recurring and recurring_deposit, the same names the Facebook tracker uses.
        val type = if (depositResponse.isFirstDeposit) "first_time" else "recurring"
        // The standard purchase event carries the amount as value, the currency code and the
        // response's depositTransactionId as transaction_id, so a deposit of 50.0 SEK logs value
        // 50.0 and currency SEK.
        analytics.logEvent(
            "purchase",
            Bundle().apply {
                putDouble("value", depositResponse.amount)
                putString("currency", depositResponse.currency)
                putString("item_variant", type)
                putString("transaction_id", depositResponse.depositTransactionId)
            }
        )
        // Logs the same value, currency and transaction id again under the typed name but without
        // item_variant, so each deposit produces exactly two events.
        analytics.logEvent("${type}_deposit",
            Bundle().apply {
                putDouble("value", depositResponse.amount)
                putString("currency", depositResponse.currency)
                putString("transaction_id", depositResponse.depositTransactionId)
            })
        // The property is only ever set to the string true and this class never clears it, so
        // after the first deposit it stays true for that user.
        analytics.setUserProperty("deposits", "true")
    }

    override fun onPlayerLoggedIn(playerId: String, marketCode: String) {
        // playerId becomes both the user id and a user property, and marketCode a second user
        // property; the login event itself carries no parameters.
        analytics.logEvent("login", Bundle.EMPTY)
        analytics.setUserId(playerId)
        analytics.setUserProperty("playerId", playerId)
        analytics.setUserProperty("marketCode", marketCode)
    }

    override fun init() {
        // casinoEnv is read only here, so until init runs no environment property is set and
        // callers must invoke it before other callbacks for every event to be tagged.
        analytics.setUserProperty("environment", casinoEnv.environment)
    }

    override fun onLoginSignUpPressed() {
        analytics.logEvent("login_signup_pressed", Bundle.EMPTY)
    }

    override fun onResetPasswordPressed() {
        analytics.logEvent("reset_password_reset_pressed", Bundle.EMPTY)
    }

    override fun onLoginSucceeded() {
        analytics.logEvent("login_login_success", Bundle.EMPTY)
    }

    override fun onLoginForgotPasswordPressed() {
        analytics.logEvent("login_forgot_password_pressed", Bundle.EMPTY)
    }

    override fun onShowBiometricPromptPressed() {
        analytics.logEvent("login_show_bio_prompt_pressed", Bundle.EMPTY)
    }

    override fun onWelcomeSignUpPressed() {
        analytics.logEvent("welcome_signup_pressed", Bundle.EMPTY)
    }

    override fun onAltLoginBankIdPressed() {
        analytics.logEvent("alt_login_bankid_pressed", Bundle.EMPTY)
    }

    override fun onBiometricPrimingSkipPressed() {
        analytics.logEvent("biometric_priming_skip_pressed", Bundle.EMPTY)
    }

    override fun onWelcomeAltLoginPressed() {
        analytics.logEvent("welcome_alt_login_pressed", Bundle.EMPTY)
    }

    override fun onAltLoginSignUpPressed() {
        analytics.logEvent("alt_login_signup_pressed", Bundle.EMPTY)
    }

    override fun onWelcomeKeycloakLoginPressed() {
        analytics.logEvent("welcome_keycloak_login_pressed", Bundle.EMPTY)
    }

    override fun onPasswordLoginPressed() {
        analytics.logEvent("welcome_password_login_pressed", Bundle.EMPTY)
    }

    override fun onAppReviewLaterPressed() {
        analytics.logEvent("app_reviews_maybe_later_button_click", Bundle.EMPTY)
    }

    override fun onResetPasswordSuccess() {
        analytics.logEvent("reset_password_reset_success", Bundle.EMPTY)
    }

    override fun onLoginSwitchUserPressed() {
        analytics.logEvent("login_switch_user_pressed", Bundle.EMPTY)
    }
    /**
     * Logout only logs web_logout; the user id and properties set by earlier callbacks are left in
     * place.
     */
    override fun onLogout() {
        analytics.logEvent("web_logout", Bundle.EMPTY)
    }

    override fun onBiometricLogin() {
        analytics.logEvent("login_biometric_login", Bundle.EMPTY)
    }

    override fun onReturningLogin() {
        analytics.logEvent("login_returning", Bundle.EMPTY)
    }

    override fun onWelcomeSwitchUserPressed() {
        analytics.logEvent("welcome_switch_user_pressed", Bundle.EMPTY)
    }

    override fun onForgotPasswordSendEmailSuccess() {
        analytics.logEvent("forgot_pass_send_email_success", Bundle.EMPTY)
    }

    override fun onWelcomeBankIdLoginPressed() {
        analytics.logEvent("welcome_bankid_login_pressed", Bundle.EMPTY)
    }

    override fun onBiometricPrimingSetupPressed() {
        analytics.logEvent("biometric_priming_setup_pressed", Bundle.EMPTY)
    }

    override fun onCaptchaShown() {
        analytics.logEvent("login_captcha_shown", Bundle.EMPTY)
    }

    override fun onWidgetAdded(type: String) {
        // Added and removed widgets report their type under the same widget-type key, so the two
        // events pair up by widget type.
        analytics.logEvent("widget_added", Bundle().apply {
            putString("widget-type", type)
        })
    }

    override fun onAltLoginPasswordPressed() {
        analytics.logEvent("alt_login_password_pressed", Bundle.EMPTY)
    }

    override fun onUnknownSourcesDenied() {
        analytics.logEvent("updater_unknown_sources_denied", Bundle.EMPTY)
    }

    override fun onPlayStoreUnsupportedRegionShown() {
        analytics.logEvent("play_unsupported_region_shown", Bundle.EMPTY)
    }

    override fun onUpdateDownloadFailed() {
        analytics.logEvent("updater_update_download_failed", Bundle.EMPTY)
    }

    override fun onUpdateNotEnoughStorage() {
        analytics.logEvent("updater_update_not_enough_storage", Bundle.EMPTY)
    }

    override fun onUnsupportedRegionShown() {
        analytics.logEvent("unsupported_region_shown", Bundle.EMPTY)
    }

    override fun onAppReviewFirstModalShown() {
        // The app-review callbacks log shown and click events here, whereas the Facebook tracker
        // leaves them empty.
        analytics.logEvent("app_reviews_first_modal_shown", Bundle.EMPTY)
    }

    override fun onAppReviewYesPressed() {
        analytics.logEvent("app_reviews_yes_button_click", Bundle.EMPTY)
    }

    override fun onUpdateDownloadedInBackground() {
        analytics.logEvent("updater_downloaded_in_background", Bundle.EMPTY)
    }

    override fun onLoginBiometricPromptDismissed() {
        analytics.logEvent("login_biometric_prompt_dismissed", Bundle.EMPTY)
    }

    override fun onPasswordLogin() {
        analytics.logEvent("login_password_login", Bundle.EMPTY)
    }

    override fun onForgotPasswordSendEmailError(error: String) {
        analytics.logEvent("forgot_password_send_email_error", createErrorBundle(error))
    }

    override fun onBiometricPrimingError(code: Int, errorMessage: String) {
        // Same errorCode/errorMessage keys as onBiometricLoginError, so both errors can be read the
        // same way.
        analytics.logEvent("biometric_priming_error", Bundle().apply {
            putInt("errorCode", code)
            putString("errorMessage", errorMessage)
        })
    }

    override fun onPlayStoreUpdateSkipped() {
        analytics.logEvent("updater_play_update_skipped", Bundle.EMPTY)
    }

    override fun onLoginFailed(error: String) {
        analytics.logEvent("login_login_error", createErrorBundle(error))
    }

    override fun onSideloadUpdateAvailable(mandatory: Boolean) {
        // The updater's availability and completed-update events all pass mandatory as a boolean
        // parameter under the same key.
        analytics.logEvent("updater_sideload_available", Bundle().apply {
            putBoolean("mandatory", mandatory)
        })
    }

    override fun onAppUpdatedBySideload(mandatory: Boolean) {
        analytics.logEvent("updater_app_updated_sideload", Bundle().apply {
            putBoolean("mandatory", mandatory)
        })
    }

    override fun onAppUpdatedByPlayStore(mandatory: Boolean) {
        analytics.logEvent("updater_app_updated_play", Bundle().apply {
            putBoolean("mandatory", mandatory)
        })
    }

    override fun onResetPasswordLinkValidationError(error: String) {
        analytics.logEvent("reset_pass_link_validation_error", createErrorBundle(error))
    }

    override fun onResetPasswordError(error: String) {
        analytics.logEvent("reset_password_reset_error", Bundle.EMPTY)
    }

    override fun onUnknownSourcesDisabled() {
        analytics.logEvent("updater_unknown_sources_disabled", Bundle.EMPTY)
    }

    override fun onAndroidApiUnsupported() {
        analytics.logEvent("updater_android_api_unsupported", Bundle.EMPTY)
    }

    override fun onNavigate(url: String) {
        // The whole url is logged as the only parameter of deep_link_routing, without parsing or
        // trimming.
        analytics.logEvent("deep_link_routing", Bundle().apply {
            putString("url", url)
        })
    }

    override fun onWidgetRemoved(type: String) {
        analytics.logEvent("widget_removed", Bundle().apply {
            putString("widget-type", type)
        })
    }

    override fun onUpdateCheckFailed(foreground: Boolean) {
        // One callback covers both cases by choosing the name: true logs
        // updater_fg_checking_failed and false logs updater_bg_checking_failed, each without
        // parameters.
        analytics.logEvent(if (foreground) "updater_fg_checking_failed" else "updater_bg_checking_failed", Bundle.EMPTY)
    }

    override fun onPlayStoreUpdateAvailable(mandatory: Boolean) {
        analytics.logEvent("updater_play_available", Bundle().apply {
            putBoolean("mandatory", mandatory)
        })
    }

    override fun onBiometricLoginError(code: Int, errorMessage: String) {
        analytics.logEvent("login_biometric_login_error", Bundle().apply {
            putInt("errorCode", code)
            putString("errorMessage", errorMessage)
        })
    }
    override fun onForgotPasswordSendEmailPressed() {
        analytics.logEvent("forgot_pass_send_email_pressed", Bundle.EMPTY)
    }

    override fun onPlayStoreMandatoryDialogShown() {
        analytics.logEvent("updater_play_mandatory_dialog", Bundle.EMPTY)
    }

    override fun onFirstTimeLogin() {
        analytics.logEvent("login_first_time", Bundle.EMPTY)
    }

    override fun onResetPasswordLinkValidated() {
        analytics.logEvent("reset_pass_link_val_success", Bundle.EMPTY)
    }

    override fun onCheckMailPressed() {
        analytics.logEvent("check_mail_pressed", Bundle.EMPTY)
    }

    override fun onSideloadUpdateSkipped() {
        analytics.logEvent("updater_sideload_update_skipped", Bundle.EMPTY)
    }

    override fun onForgotPasswordSignUpPressed() {
        analytics.logEvent("forgot_password_sign_up_pressed", Bundle.EMPTY)
    }

    override fun onAppReviewSecondModalRequested() {
        analytics.logEvent("app_reviews_second_modal_request", Bundle.EMPTY)
    }

    /**
     * Puts a message under the single "error" key, shared by onForgotPasswordSendEmailError,
     * onLoginFailed and onResetPasswordLinkValidationError. An empty message is sent as is.
     */
    private fun createErrorBundle(error: String): Bundle {
        // A fresh bundle is built on each call, so parameters from one event never carry over into
        // another.
        return Bundle().apply {
            putString("error", error)
        }
    }

}
