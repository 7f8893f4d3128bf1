/*
 * Receives calls from a WebView page, turns each one into a typed event and hands it to a
 * NativeBridgeListener on the thread behind mainThreadHandler. Methods that carry data decode the
 * JSON string on the calling thread and post a dispatch only when decoding succeeds. When decoding
 * throws a SerializationException, the payload is reported and dropped. Methods without data post
 * their dispatch at once. The two route methods share lastEvent, which skips an immediate repeat
 * of the same route call before any parsing happens.
 */
package com.dravivo.casino.ui.wrapper.nativebridge

import android.os.Handler
import android.webkit.JavascriptInterface
import com.dravivo.common.casino.data.model.wrapper.WebsiteBigWinEventResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteLoginResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteNavigationBadgesResponse
import com.dravivo.common.casino.data.model.wrapper.WebsitePlayerLevelUpResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteLoadedResponse
import json.JsonParser
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import app.logging.AppLogger

/**
 * mainThreadHandler decides which thread every listener callback runs on. jsonParser supplies the
 * Json instance for every decode, so its configuration decides which payloads reach the listener.
 */
class NativeBridgeJavascriptInterface(
    private val mainThreadHandler: Handler,
    private val jsonParser: JsonParser
) {

    /**
     * Read when the posted dispatch runs, not when it is posted, so a listener set or cleared in
     * between decides who receives the event. While it is null, every event is discarded without a
     * trace.
     */
    var listener: NativeBridgeListener? = null
    /**
     * Starts as IDLE, which matches neither route gate, so the first route call of either kind
     * always runs. Only onRouteChanged and onRouteLoaded read or write it, on the thread the
     * WebView uses for interface calls.
     */
    private var lastEvent: Pair<EventType, String> = Pair(EventType.IDLE, "")

    @JavascriptInterface
    fun appLoaded(jsonString: String) {
        // Posted rather than called directly, so the listener runs on the handler's thread instead
        // of the WebView's interface thread.
        mainThreadHandler.post { dispatchAppLoaded() }
    }

    @JavascriptInterface
    fun goToNativeLogin(jsonString: String) {
        mainThreadHandler.post { dispatchGoToNativeLogin() }
    }

    @JavascriptInterface
    fun hideSupport(jsonString: String) {
        mainThreadHandler.post { dispatchHideSupport() }
    }

    @JavascriptInterface
    fun launchGame(jsonString: String) {
        // Decoding happens here on the calling thread, and only the decoded object crosses to the
        // handler's thread. For example, a malformed string is reported with its full text, and
        // onGameLaunch is not called.
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsiteGameResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        // A null here means decoding failed, so nothing is posted.
        response?.let {
            mainThreadHandler.post { dispatchGameLaunch(it) }
        }
    }

    /**
     * Runs unless the previous recorded event had the same type and the same payload, so only an
     * immediate repeat of the same route change is dropped.
     */
    @JavascriptInterface
    fun onRouteChanged(jsonString: String) {
        // Validate the last event to prevent firing the same event back
        if (lastEvent.first != EventType.ON_ROUTE_CHANGED || lastEvent.second != jsonString) {
            // Example: onRouteChanged("A") dispatches and records (ON_ROUTE_CHANGED, "A"), and a
            // second onRouteChanged("A") is skipped without parsing. If onRouteLoaded("A") comes
            // next, it replaces the record, and onRouteChanged("A") then dispatches again.
            val response = try {
                with(jsonParser.getJson()) {
                    decodeFromString<WebsiteRouteChangedResponse>(jsonString)
                }

            } catch (e: SerializationException) {
                AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
                null
            }

            // The record is updated on this thread straight away, while the dispatch runs later.
            // The gate therefore reflects calls received, not callbacks delivered.
            response?.let { mainThreadHandler.post { dispatchRouteChanged(it) } }
            // Recorded even when parsing failed, so a malformed payload still blocks the next
            // route change with the same string.
            lastEvent = Pair(EventType.ON_ROUTE_CHANGED, jsonString)
        }
    }

    /**
     * Same gate as onRouteChanged but keyed on ON_ROUTE_LOADED. Both methods share lastEvent, so
     * either one resets the other's repeat check.
     */
    @JavascriptInterface
    fun onRouteLoaded(jsonString: String) {
        // Validate the last event to prevent firing the same event back
        if (lastEvent.first != EventType.ON_ROUTE_LOADED || lastEvent.second != jsonString) {
            val response = try {
                with(jsonParser.getJson()) {
                    decodeFromString<WebsiteRouteLoadedResponse>(jsonString)
                }

            } catch (e: SerializationException) {
                AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
                null
            }

            response?.let { mainThreadHandler.post { dispatchRouteLoaded(it) } }
            // Recorded even when decoding failed, so an immediate repeat of a malformed
            // route-loaded payload is skipped and not reported a second time.
            lastEvent = Pair(EventType.ON_ROUTE_LOADED, jsonString)
        }
    }

    @JavascriptInterface
    fun playerDeposit(jsonString: String) {
        // Same decode-then-post steps as launchGame. If decoding fails, onPlayerDeposit is never
        // called for this payload.
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsiteDepositResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        response?.let {
            mainThreadHandler.post { dispatchPlayerDeposit(it) }
        }
    }

    @JavascriptInterface
    fun playerLevelUp(jsonString: String) {
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsitePlayerLevelUpResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        response?.let {
            mainThreadHandler.post { dispatchPlayerLevelUp(it) }
        }
    }

    @JavascriptInterface
    fun playerLogin(jsonString: String) {
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsiteLoginResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        response?.let {
            mainThreadHandler.post { dispatchPlayerLogin(it) }
        }
    }

    @JavascriptInterface
    fun playerLogout(jsonString: String) {
        // Posts without reading the payload, so logout reaches the listener whatever string the
        // page sends, even one that is not JSON.
        mainThreadHandler.post { dispatchPlayerLogout() }
    }

    @JavascriptInterface
    fun playerRegistered(jsonString: String) {
        // Decoded with the same shared Json instance as the other data methods. Only a
        // SerializationException is caught here, and that leads to a report and no dispatch.
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsiteRegisteredResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        response?.let { mainThreadHandler.post { dispatchPlayerRegistered(it) } }
    }

    @JavascriptInterface
    fun requestCameraPermission(jsonString: String) {
        mainThreadHandler.post { dispatchCameraPermissionRequest() }
    }

    @JavascriptInterface
    fun showBiometricSettings(jsonString: String) {
        mainThreadHandler.post { dispatchShowBiometricSettings() }
    }

    @JavascriptInterface
    fun showSupport(jsonString: String) {
        mainThreadHandler.post { dispatchShowSupport() }
    }

    @JavascriptInterface
    fun updateNavigationBadges(jsonString: String) {
        // There is no repeat gate here, unlike the route methods. Identical badge payloads sent
        // twice produce two onNavigationBadgesUpdated calls.
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsiteNavigationBadgesResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        response?.let { mainThreadHandler.post { dispatchNavigationBadges(it) } }
    }

    @JavascriptInterface
    fun winEvent(jsonString: String) {
        // Handler messages posted without delay run in the order they were posted. Decoded events
        // from one calling thread therefore reach the listener in call order.
        val response = try {
            with(jsonParser.getJson()) {
                decodeFromString<WebsiteBigWinEventResponse>(jsonString)
            }
        } catch (e: SerializationException) {
            AppLogger.report("Failed to parse JSON: '$jsonString' with error ${e.message}")
            null
        }

        response?.let { mainThreadHandler.post { dispatchWinEvent(it) } }
    }

    /**
     * Each dispatch method runs on the handler's thread and forwards to the matching
     * NativeBridgeListener method. Every listener method has an empty default body, so a listener
     * overrides only the events it handles.
     */
    private fun dispatchAppLoaded() {
        listener?.onAppLoaded()
    }

    private fun dispatchCameraPermissionRequest() {
        listener?.onCameraPermissionRequested()
    }

    private fun dispatchGameLaunch(response: WebsiteGameResponse) {
        listener?.onGameLaunch(response)
    }

    private fun dispatchGoToNativeLogin() {
        listener?.onGoToNativeLogin()
    }

    private fun dispatchHideSupport() {
        listener?.onHideSupport()
    }

    private fun dispatchNavigationBadges(response: WebsiteNavigationBadgesResponse) {
        listener?.onNavigationBadgesUpdated(response)
    }

    private fun dispatchPlayerDeposit(response: WebsiteDepositResponse) {
        listener?.onPlayerDeposit(response)
    }

    private fun dispatchPlayerLevelUp(response: WebsitePlayerLevelUpResponse) {
        listener?.onPlayerLevelUp(response)
    }

    private fun dispatchPlayerLogin(response: WebsiteLoginResponse) {
        listener?.onPlayerLogin(response)
    }

    private fun dispatchPlayerLogout() {
        listener?.onPlayerLogout()
    }

    private fun dispatchPlayerRegistered(response: WebsiteRegisteredResponse) {
        listener?.onPlayerRegistered(response)
    }

    private fun dispatchRouteChanged(response: WebsiteRouteChangedResponse) {
        listener?.onRouteChanged(response)
    }

    private fun dispatchRouteLoaded(response: WebsiteRouteLoadedResponse) {
        listener?.onRouteLoaded(response)
    }

    private fun dispatchShowBiometricSettings() {
        listener?.onShowBiometricSettings()
    }

    private fun dispatchShowSupport() {
        listener?.onShowSupport()
    }

    private fun dispatchWinEvent(response: WebsiteBigWinEventResponse) {
        listener?.onWinEvent(response)
    }

    /**
     * lastEvent takes the values IDLE, ON_ROUTE_CHANGED or ON_ROUTE_LOADED. Storing the type
     * alongside the string keeps a route-loaded call from being taken as a repeat of a
     * route-changed call with the same string.
     */
    private enum class EventType {
        IDLE,
        PLAYER_LOGIN,
        PLAYER_LOGOUT,
        PLAYER_REGISTERED,
        APP_LOADED,
        ON_ROUTE_CHANGED,
        ON_ROUTE_LOADED,
        LAUNCH_GAME,
        PLAYER_DEPOSIT,
        REQUEST_CAMERA_PERMISSION,
        UPDATE_NAVIGATION_BADGES,
        SHOW_SUPPORT,
        HIDE_SUPPORT
    }
}
