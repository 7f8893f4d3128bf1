/*
 * Moves the email from a native_pay_and_play cookie on the casino domain into the session's
 * pending email, then blanks the cookie so it is read only once.
 */
package app.casino.tracking

import android.webkit.CookieManager
import app.auth2.LoginSessionStore
import casino.env.Environment

public class NativePayAndPlayCookieCleaner(
    private val environment: Environment,
    private val sessionManager: LoginSessionStore,
) {
    private val cookieManager by lazy { CookieManager.getInstance() }

    public fun consumePayAndPlayCookie() {
        val domain = environment.getCasinoBaseUrl()

        cookieManager.getCookie(domain)?.split(";")?.find {
            val cookie = it.trim()
            cookie.startsWith("native_pay_and_play=") && cookie.split("=").size >= 2
        }?.let {
            // This takes everything after the first equals sign, so a value that contains '='
            // stays whole.
            it.substring(it.indexOf("=") + 1).also { email ->
                sessionManager.setPendingEmail(email.trim())
            }
            cookieManager.setCookie(domain, "native_pay_and_play=")
        }
    }
}
