/*
 * Holds the biometric setup screen's state and turns user choices and prompt outcomes into state
 * updates, tracking calls and one-shot events. The fragment calls onSetupConfirmed to request the
 * prompt, then onAuthenticationSucceeded, onAuthenticationFailed or resetUiState from the prompt
 * callbacks. onSetupCancelled and a success each emit an event that the fragment turns into
 * leaving the screen.
 */
package com.dravivo.feature.authentication.presentation.authentication.biometric

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.IncrementLoginAttemptUseCase
import app.login.SetBiometricAuthEnabledUseCase
import app.tracking.api.WebsiteEventListener
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricFragmentUiState
import event.Event

class BiometricSetupFragmentViewModel(
    incrementBiometricSetupPromptCountUseCase: IncrementLoginAttemptUseCase,
    private val setBiometricAuthEnabledUseCase: SetBiometricAuthEnabledUseCase,
    private val trackingManager: WebsiteEventListener
) : ViewModel() {

    private val uiState = MutableLiveData<BiometricFragmentUiState>()
    private val cancelEvent = MutableLiveData<Event<Any>>()
    private val successEvent = MutableLiveData<Event<Any>>()

    /**
     * This runs once per view model instance, so a configuration change that keeps the instance
     * does not count the prompt again.
     */
    init {
        incrementBiometricSetupPromptCountUseCase.incrementLoginAttempts()
    }

    /**
     * Every update replaces the whole state; omitted arguments fall back to not loading and an
     * Event(false) that never opens the prompt.
     */
    private fun updateState(
        isLoading: Boolean = false,
        showBiometricPrompt: Event<Boolean> = Event(false)
    ) {
        uiState.value = BiometricFragmentUiState(isLoading, showBiometricPrompt)
    }

    fun resetUiState() = updateState()

    fun onAuthenticationFailed(errorCode: Int, errorMessage: String) {
        trackingManager.onBiometricPrimingError(errorCode, errorMessage)
        updateState()
    }

    fun onAuthenticationSucceeded() {
        setBiometricAuthEnabledUseCase.setBiometricAuthEnabled(true)
        updateState()
        successEvent.value = Event(Any())
    }

    fun getSuccessEvent(): LiveData<Event<Any>> = successEvent

    fun getCancelEvent(): LiveData<Event<Any>> = cancelEvent

    fun getUiState(): LiveData<BiometricFragmentUiState> = uiState

    fun onSetupConfirmed() {
        trackingManager.onShowBiometricPromptPressed()
        updateState(
            isLoading = true,
            showBiometricPrompt = Event(true)
        )
    }

    fun onSetupCancelled() {
        trackingManager.onResetPasswordLinkValidated()
        // Cancelling leaves uiState untouched and only emits the event.
        cancelEvent.value = Event(Any())
    }
}
