package app.casino.tracking

import android.webkit.CookieManager
import app.livechat.LiveChatRepository
import app.tracking.api.ExtendedEventListener
import app.util.removeSessionCookies

class LogoutHandler(
    private val trackingManager: ExtendedEventListener,
    private val liveChat: LiveChatRepository,
) {
    /**
     * Session cookies are removed first. Then live chat is closed and tracking is told of the
     * logout.
     */
    fun logout() {
        with(CookieManager.getInstance()) {
            removeSessionCookies(this)
        }

        liveChat.close()
        trackingManager.onLogout()
    }
}
