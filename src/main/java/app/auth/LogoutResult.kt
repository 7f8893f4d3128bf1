/*
 * Sealed result type for logout; Error carries a failure message string.
 */
package app.auth

sealed class LogoutResult {
    data class Error(val error: String) : LogoutResult()
}
