package app.auth

/**
 * Sealed result type for refresh; Error carries a failure message string.
 */
sealed class RefreshResult {
    data class Error(val error: String) : RefreshResult()
}
