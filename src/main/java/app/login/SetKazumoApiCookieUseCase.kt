package app.login

import app.network3.CookieStore
import auth.DataCasinoEnv
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Puts the cookies a login answered with into the API cookie store, so later API calls carry the
 * session.
 */
class SetKazumoApiCookieUseCase(
    private val dataCasinoEnv: DataCasinoEnv,
    private val cookieStore: CookieStore
) {
    fun setKazumoApiCookie(cookies: List<String>) {
        val apiUrl = dataCasinoEnv.apiEndpoint
        val url = apiUrl.toHttpUrlOrNull() ?: return
        cookies.mapNotNull { Cookie.parse(url, it) }.forEach { cookieStore.addCookie(apiUrl, it) }
    }
}
