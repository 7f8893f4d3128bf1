/*
 * Holds whether the forgot-password screen is loading, plus an Event-wrapped error flag.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import event.Event

data class ForgotPasswordUiState(val isLoading: Boolean, val error: Event<Boolean>)
