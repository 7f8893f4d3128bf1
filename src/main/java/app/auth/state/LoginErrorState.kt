package app.auth.state

/**
 * ShowError wraps the failure to show; LoginErrorCleared means no error is shown.
 */
sealed class LoginErrorState {
    data class ShowError(val error: AuthFailure) : LoginErrorState()
    object LoginErrorCleared : LoginErrorState()
}
