package app.login

import android.webkit.CookieManager
import casino.env.Environment

/**
 * Hands the cookies a login answered with to the WebView, so the website opens signed in.
 */
class SetWebViewCookiesUseCase(private val environment: Environment) {
    fun setWebViewCookies(cookies: List<String>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie(environment.getCasinoBaseUrl(), it) }
        cookieManager.flush()
    }
}
