/*
 * Holds the biometric setting as LiveData and writes the flag through the use cases. Each outcome
 * posts a new BiometricSettingsUiState. Only onAuthSucceeded stores true and only disableAuth
 * stores false; cancellation and errors post false without writing. dialogEvent is a signal that
 * asks the view to start authentication.
 */
package com.dravivo.casino.ui.dialog.biometricSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.IsBiometricAuthEnabledUseCase
import app.login.SetBiometricAuthEnabledUseCase
import event.Event
import kotlinx.coroutines.launch
import i8.BiometricSettingsUiState
import app.tracking.api.ExtendedEventListener

class BiometricSettingsViewModel(
    private val isBiometricAuthEnabledUseCase: IsBiometricAuthEnabledUseCase,
    private val setBiometricAuthEnabledUseCase: SetBiometricAuthEnabledUseCase,
    private val trackingManager: ExtendedEventListener
) : ViewModel() {

    private val _authState = MutableLiveData<BiometricSettingsUiState>()
    val authState: LiveData<BiometricSettingsUiState>
        get() = _authState

    private val _dialogEvent = MutableLiveData<Event<Any>>()
    val dialogEvent: LiveData<Event<Any>>
        get() = _dialogEvent

    /**
     * postValue can be called from any thread; the observer gets the value on the main thread, and
     * if several values are posted before delivery, only the last one is seen.
     */
    private fun postAuthState(enabled: Boolean) {
        _authState.postValue(
            BiometricSettingsUiState(
                isBiometricAuthEnabled = enabled
            )
        )
    }

    fun onAuthCancelled() {
        postAuthState(false)
    }

    /**
     * Sends the error code and message to the tracking listener before resetting the state to
     * false.
     */
    fun onAuthError(errorCode: Int, errorMessage: String) {
        trackingManager.onBiometricPrimingError(errorCode, errorMessage)
        postAuthState(false)
    }

    fun onAuthSucceeded() {
        setBiometricAuthEnabledUseCase.setBiometricAuthEnabled(true)
        postAuthState(true)
    }

    fun disableAuth() {
        setBiometricAuthEnabledUseCase.setBiometricAuthEnabled(false)
        postAuthState(false)
    }

    fun emitDialogEvent() {
        // The payload is a new Any each time; only the fact that an event arrived matters to the
        // observer.
        _dialogEvent.postValue(Event(Any()))
    }

    fun refreshState() {
        // Runs in viewModelScope, so the read is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            postAuthState(isBiometricAuthEnabledUseCase.isBiometricAuthEnabled())
        }
    }
}
