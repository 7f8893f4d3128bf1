/*
 * Stores a session id as a cookie on the casino domain, with secure and httponly attributes
 * appended to the value string.
 */
package app.casino.tracking

import casino.env.Environment
import app.network3.CookieStore

class SessionCookieWriter(
    private val environment: Environment,
    private val cookieHelper: CookieStore
) {
    fun saveSessionCookie(sessionId: String) {
        val domain = environment.getCasinoDomain()
        val value = "$sessionId; secure; httponly;"

        cookieHelper.addCookieValue(domain, "dravivo_common_cookie", value)
    }
}
