/*
 * Runs removeSessionCookies on the shared WebView CookieManager, then closes live chat and reports
 * the logout to tracking, in that order.
 */
package app.casino.tracking

import android.webkit.CookieManager
import com.dravivo.casino.ui.livechat.LiveChat
import app.tracking.api.ExtendedEventListener
import app.util.removeSessionCookies

class LogoutHandler(
    private val trackingManager: ExtendedEventListener,
    private val liveChat: LiveChat,
) {
    fun logout() {
        with(CookieManager.getInstance()) {
            removeSessionCookies()
        }

        liveChat.close()
        trackingManager.onLogout()
    }
}
