/*
 * Welcome screen state: separate loading flags for signup and Keycloak, and an Event wrapping a
 * possibly null AuthFailure.
 */
package com.dravivo.feature.authentication.presentation.authentication.welcome

import app.auth.state.AuthFailure
import event.Event

internal data class WelcomeUiState(
    val isSignupLoading: Boolean,
    val isKeycloakLoading: Boolean,
    val error: Event<AuthFailure?>
)
