package app.network3

import app.logging.AppLogger
import ho.g_2
import ho.h_2
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

class CookieStore {

    private val cookieMap = ConcurrentHashMap<String, List<g_2>>()
    /**
     * Kept apart from cookieMap, so entries passed to a never replace these; b lays them over the
     * stored list.
     */
    private val manualCookies = ConcurrentHashMap<String, List<g_2>>()

    val cookieJar = object : h_2 {
        override fun a(url: HttpUrl, unmodifiableCookies: List<g_2>) {
            val cookies = cookieMap[url.host()]?.toMutableList() ?: mutableListOf()
            // Stored cookies whose e() matches an incoming one are dropped, so incoming entries
            // replace rather than duplicate.
            cookies.removeAll { serverCookie -> unmodifiableCookies.any { it.e() == serverCookie.e() } }
            cookies.addAll(unmodifiableCookies)
            cookieMap[url.host()] = cookies
        }

        override fun b(url: HttpUrl): List<g_2> {
            val cookies = cookieMap[url.host()]?.toMutableList() ?: mutableListOf()
            manualCookies[url.host()]?.let { manualList ->
                cookies.removeAll { serverCookie -> manualList.any { it.e() == serverCookie.e() } }
                cookies.addAll(manualList)
            }
            return cookies
        }
    }

    fun addCookie(url: String, cookie: g_2) {
        val parsedUrl = parseUrl(url) ?: return
        val host = parsedUrl.host()
        val manualCookiesList = manualCookies[host]?.toMutableList() ?: mutableListOf()
        // The list is put in the map before replaceCookie edits that same list.
        manualCookies[host] = manualCookiesList
        replaceCookie(manualCookiesList, cookie)
    }

    fun addCookieValue(url: String, cookieName: String, cookieValue: String) {
        val parsedUrl = parseUrl(url) ?: return
        // When f gives null, nothing is stored.
        val cookie = g_2.f(parsedUrl, "$cookieName=$cookieValue")
        cookie?.let { addCookie(url, it) }
    }

    private fun replaceCookie(cookieList: MutableList<g_2>, newCookie: g_2) {
        // Matches on e() joined with g(), so an equal e() with a different g() keeps both.
        cookieList.firstOrNull { it.e() + it.g() == newCookie.e() + newCookie.g() }?.let { cookieList.remove(it) }
        cookieList.add(newCookie)
    }

    private fun parseUrl(url: String): HttpUrl? {
        val parsedUrl = HttpUrl.parse(url)
        if (parsedUrl == null) AppLogger.error("Could not parse malformed url: $url")
        return parsedUrl
    }
}
