/*
 * Immutable snapshot of the biometric setup screen's loading flag and prompt-launch request.
 */
package com.dravivo.feature.authentication.presentation.authentication.biometric

import event.Event

data class BiometricFragmentUiState(
    val isLoading: Boolean,
    val showBiometricPrompt: Event<Boolean>
)
