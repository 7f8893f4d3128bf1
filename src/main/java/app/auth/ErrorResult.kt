/*
 * A sealed hierarchy whose only subtype wraps an error message string.
 */
package app.auth

sealed class ErrorResult {
    data class Error(val error: String) : ErrorResult()
}
