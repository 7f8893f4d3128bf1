/*
 * Writes the session's refresh token into an HttpOnly tracking cookie for the casino base URL in
 * the WebView CookieManager.
 */
package app.casino.tracking

import android.webkit.CookieManager
import app.auth2.LoginSessionStore
import casino.env.Environment

public class KazumoTrackingCookieWriter(
    private val sessionManager: LoginSessionStore,
    private val environment: Environment,
) {
    /**
     * This is fetched on first use, not at construction.
     */
    private val cookieManager by lazy { CookieManager.getInstance() }

    public fun setTrackingCookie() {
        val cookieString = "kazumoTrackingId=${sessionManager.getRefreshToken()}; HttpOnly"
        cookieManager.setCookie(environment.getCasinoBaseUrl(), cookieString)
    }
}
