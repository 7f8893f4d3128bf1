/*
 * Groups one user's identifiers, session, token, profile names, email, market and cookie strings
 * in one value.
 */
package app.auth

data class LoginData(
    val id: String,
    val sessionId: String,
    val trackingId: String,
    val token: String,
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val market: String,
    val cookies: MutableList<String>
)
