package com.dravivo.casino.ui.wrapper.nativebridge

import com.dravivo.common.casino.data.model.wrapper.WebsiteBigWinEventResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteLoginResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteNavigationBadgesResponse
import com.dravivo.common.casino.data.model.wrapper.WebsitePlayerLevelUpResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteLoadedResponse

/**
 * Interface to listen to the native bridge actions.
 */
interface NativeBridgeListener {

    /**
     * Navigate to the native login flow.
     */
    fun onGoToNativeLogin() {}

    /**
     * Update the navigation badges.
     */
    fun onNavigationBadgesUpdated(response: WebsiteNavigationBadgesResponse) {}

    /**
     * Show the biometric unlock settings.
     */
    fun onShowBiometricSettings() {}

    /**
     * Request to enable the camera access permission.
     */
    fun onCameraPermissionRequested() {}

    /**
     * The website route has changed.
     */
    fun onRouteChanged(response: WebsiteRouteChangedResponse) {}

    /**
     * The website route has loaded.
     */
    fun onRouteLoaded(response: WebsiteRouteLoadedResponse) {}

    /**
     * Pass to the Native UI that player has deposited funds.
     */
    fun onPlayerDeposit(response: WebsiteDepositResponse) {}

    /**
     * Launch a game in the context of the app.
     */
    fun onGameLaunch(response: WebsiteGameResponse) {}

    /**
     * Pass to the Native UI that a player has just been registered.
     */
    fun onPlayerRegistered(response: WebsiteRegisteredResponse) {}

    /**
     * Pass to the Native UI that the player has logged in.
     */
    fun onPlayerLogin(response: WebsiteLoginResponse) {}

    /**
     * Logout the player from the app.
     */
    fun onPlayerLogout() {}

    /**
     * Signal that the web app has loaded.
     */
    fun onAppLoaded() {}

    /**
     * Pass to the Native UI that a player has achieved a new player level.
     */
    fun onPlayerLevelUp(response: WebsitePlayerLevelUpResponse) {}

    /**
     * Signal that the app should show the support screen.
     */
    fun onShowSupport() {}

    /**
     * Signal that the app should hide the support screen.
     */
    fun onHideSupport() {}

    /**
     * Notify that the player has won a big win.
     */
    fun onWinEvent(response: WebsiteBigWinEventResponse) {}
}
