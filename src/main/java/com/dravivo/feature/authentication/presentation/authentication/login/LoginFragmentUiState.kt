/*
 * Screen state: a loading flag plus a captcha request and an authentication failure, each wrapped
 * in Event.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import app.auth.state.AuthFailure
import event.Event

data class LoginFragmentUiState(
    val isLoading: Boolean,
    val requestCaptcha: Event<Boolean>,
    val error: Event<AuthFailure?>
)
