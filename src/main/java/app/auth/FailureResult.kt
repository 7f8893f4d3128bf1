/*
 * A sealed failure type: either a data-free singleton or a wrapped message string.
 */
package app.auth

sealed class FailureResult {
    object Unspecified : FailureResult()
    data class Error(val error: String) : FailureResult()
}
