package app.auth.state

/**
 * LoginShowError wraps the failure to show; LoginErrorCleared means no error is shown.
 */
sealed class LoginErrorState {
    data class LoginShowError(val error: AuthFailure) : LoginErrorState()
    object LoginErrorCleared : LoginErrorState()
}
