package app.network3

import app.logging.AppLogger
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.ConcurrentHashMap

class CookieStore {

    private val cookieMap = ConcurrentHashMap<String, List<Cookie>>()
    /**
     * Kept apart from cookieMap, so entries passed to saveFromResponse never replace these; loadForRequest lays them over the
     * stored list.
     */
    private val manualCookies = ConcurrentHashMap<String, List<Cookie>>()

    val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, unmodifiableCookies: List<Cookie>) {
            val cookies = cookieMap[url.host]?.toMutableList() ?: mutableListOf()
            // Stored cookies whose name matches an incoming one are dropped, so incoming entries
            // replace rather than duplicate.
            cookies.removeAll { serverCookie -> unmodifiableCookies.any { it.name == serverCookie.name } }
            cookies.addAll(unmodifiableCookies)
            cookieMap[url.host] = cookies
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookies = cookieMap[url.host]?.toMutableList() ?: mutableListOf()
            manualCookies[url.host]?.let { manualList ->
                cookies.removeAll { serverCookie -> manualList.any { it.name == serverCookie.name } }
                cookies.addAll(manualList)
            }
            return cookies
        }
    }

    fun addCookie(url: String, cookie: Cookie) {
        val parsedUrl = parseUrl(url) ?: return
        val host = parsedUrl.host
        val manualCookiesList = manualCookies[host]?.toMutableList() ?: mutableListOf()
        // The list is put in the map before replaceCookie edits that same list.
        manualCookies[host] = manualCookiesList
        replaceCookie(manualCookiesList, cookie)
    }

    fun addCookieValue(url: String, cookieName: String, cookieValue: String) {
        val parsedUrl = parseUrl(url) ?: return
        // When parse gives null, nothing is stored.
        val cookie = Cookie.parse(parsedUrl, "$cookieName=$cookieValue")
        cookie?.let { addCookie(url, it) }
    }

    private fun replaceCookie(cookieList: MutableList<Cookie>, newCookie: Cookie) {
        // Matches on name joined with domain, so an equal name with a different domain keeps both.
        cookieList.firstOrNull { it.name + it.domain == newCookie.name + newCookie.domain }?.let { cookieList.remove(it) }
        cookieList.add(newCookie)
    }

    private fun parseUrl(url: String): HttpUrl? {
        val parsedUrl = url.toHttpUrlOrNull()
        if (parsedUrl == null) AppLogger.error("Could not parse malformed url: $url")
        return parsedUrl
    }
}
