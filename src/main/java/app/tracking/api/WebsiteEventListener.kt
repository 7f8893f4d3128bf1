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
     * The default does nothing, so the callback is never invoked unless an implementation keeps
     * and calls it.
     */
    fun setAttributionListener(onAttributionData: (AttributionData) -> Unit) {}
    fun onLoginStarted() {}
    fun onRegistrationStarted() {}
    fun onLoginSuccess() {}
    fun onPostMessage(playerId: String, marketCode: String) {}
    fun onRegistered(response: WebsiteRegisteredResponse)
    fun onCloseRequested() {}
    fun onPasswordLoginPressed() {}
    fun onPause() {}
    fun onStop() {}
    fun onPageStarted() {}
    fun onPageLoaded() {}
    /**
     * By default HTTP and other errors are ignored; override to react.
     */
    fun onHttpError(code: Int, errorMessage: String) {}
    fun onError(code: Int, errorMessage: String) {}
    fun onDestroy() {}
    fun onResume() {}
    fun onBackPressed() {}
    fun onCreate() {}
    fun onProfileOpened() {}
    fun onHelpOpened() {}
    fun onLobbyOpened() {}
    fun onWithdrawStarted() {}
    fun onDepositStarted() {}
    fun onAccountOpened() {}
    fun onLogout() {}
    fun onBonusOpened() {}
    fun onSettingsOpened() {}
    fun onVerificationStarted() {}
    fun onGameFinished() {}
    fun onGameStarted() {}
    fun onDeepLinkGameLaunch(data: GameData)
    fun onGameError() {}
    fun onGameLoaded() {}
    fun onGameReady() {}
    fun onGameSwitched() {}
    fun onKeyboardShown() {}
    fun onMessage(error: String) {}
    fun onTimeout() {}
    fun onErrorMessage(error: String) {}
    fun onToast(error: String) {}
    fun onConfirm() {}
    fun onCancel() {}
    fun onDismiss() {}
    fun onPlayAgain() {}
    fun onGameExit() {}
    fun onGameClosed() {}
    fun onGameResponse(gameResponse: WebsiteGameResponse) {}
    fun onGameOpenedFromWidget(gameData: GameData)
    fun onLoginError() {}
    fun onWalletDetails() {}
    fun onSessionStarted() {}
    fun onSessionEnded() {}
    fun onVideoStarted() {}
    fun onDepositResponse(depositResponse: WebsiteDepositResponse) {}
    fun onJackpotOpened() {}
    fun onTransactionsOpened() {}
    fun onSlotSpin(error: String) {}
    fun onClose() {}
    fun onPaymentStarted() {}
    fun onMessage(type: String, message: String) {}
    fun onNavigate(url: String)
    fun onReloadRequested() {}
    fun onRefresh() {}
    fun onScrollTop() {}
    fun onFocus() {}
    fun onRestart() {}
    fun onStart() {}
    fun onTitleChanged(title: String)
    fun onUrlChanged(url: String)
    fun init()
    fun setLandscape(enable: Boolean) {}
    fun setSoundEnabled(enable: Boolean) {}
    fun setMuted(mute: Boolean) {}
    fun setLoading(load: Boolean) {}
    fun setFullscreen(enable: Boolean) {}
}
