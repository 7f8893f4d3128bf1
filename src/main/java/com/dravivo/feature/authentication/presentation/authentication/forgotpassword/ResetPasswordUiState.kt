/*
 * Holds the reset-password screen's progress flags, the flag for a password that fails the rules,
 * and Event-wrapped error flags for validation and reset.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import event.Event

data class ResetPasswordUiState(
    val isValidating: Boolean,
    val isResetting: Boolean,
    val isInvalidPassword: Boolean,
    val validateError: Event<Boolean>,
    val resetError: Event<Boolean>
)
