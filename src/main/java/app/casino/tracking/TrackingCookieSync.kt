/*
 * Copies a tracking id from the WebView cookie string for the casino base URL into the login
 * session store.
 */
package app.casino.tracking

import android.webkit.CookieManager
import app.auth2.LoginSessionStore
import casino.env.Environment

class TrackingCookieSync(
    private val env: Environment,
    private val sessionManager: LoginSessionStore
) {
    private object CookieManagerProvider : () -> CookieManager {
        override fun invoke(): CookieManager = CookieManager.getInstance()
    }

    /**
     * The CookieManager is fetched on first use rather than at construction.
     */
    private val cookieManager: CookieManager by lazy(CookieManagerProvider)

    // Reads the tracking id cookie set by the web side and stores it in the session
    fun syncTrackingId() {
        val trackingIdCookie = cookieManager
            .getCookie(env.getCasinoBaseUrl())
            ?.split(";")
            ?.firstOrNull {
                val trackingIdCookie = it.trim()
                // "kazumoTrackingId=" splits into two parts, one of them empty, so it passes and
                // an empty id is stored.
                trackingIdCookie.startsWith("kazumoTrackingId=") && trackingIdCookie
                    .split("=")
                    .size >= 2
            }
        // When getCookie returns null or no cookie matches, the session is left untouched.
        if (trackingIdCookie != null) {
            // Only the text between the first and second '=' is kept, so "kazumoTrackingId=a=b"
            // stores "a".
            val trackingId = trackingIdCookie.split("=")[1].trim()
            sessionManager.setUserId(trackingId)
        }
    }
}
