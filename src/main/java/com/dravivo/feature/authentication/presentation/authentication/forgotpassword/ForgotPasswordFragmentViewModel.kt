/*
 * Handles the forgot-password request and the hand-off to sign-up for its fragment. resetPassword
 * logs the press, posts a loading state, runs the account check in viewModelScope, and then either
 * emits a success event or posts an error state, logging the outcome in both cases.
 * startRegistration registers a tracking listener, and each attribution value that listener
 * receives is wrapped in an Event. UI state, attribution and success each live in their own
 * LiveData, exposed read-only.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.ApiResult
import app.coroutine.DispatcherProvider
import app.login.CheckAccountExistsUseCase
import event.Event
import app.util.exhaustive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tracking.api.AttributionData
import app.tracking.api.ExtendedEventListener

public class ForgotPasswordFragmentViewModel(
    private val forgotPasswordUseCase: CheckAccountExistsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingManager: ExtendedEventListener
) : ViewModel() {
    private val mutableUiState: MutableLiveData<ForgotPasswordUiState> = MutableLiveData()

    public val uiState: LiveData<ForgotPasswordUiState>
        get() = mutableUiState

    private val mutableAttributionEvent: MutableLiveData<Event<AttributionData>> = MutableLiveData()

    public val attributionEvent: LiveData<Event<AttributionData>>
        get() = mutableAttributionEvent

    private val mutableSuccessEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    public val successEvent: LiveData<Event<Any>>
        get() = mutableSuccessEvent

    /**
     * Each call replaces the whole state. The defaults give a state that is not loading and holds
     * a false error event, so callers name only what differs.
     */
    private fun postUiState(loading: Boolean = false, error: Event<Boolean> = Event(false)) {
        mutableUiState.value = ForgotPasswordUiState(loading, error)
    }

    public fun resetPassword(username: String) {
        trackingManager.onForgotPasswordSendEmailPressed()

        // The tracking call above has already fired by this point; an empty username throws
        // IllegalStateException here before any state is posted.
        check(username.isNotEmpty()) { "Username should never be empty at this state." }

        postUiState(loading = true)

        viewModelScope.launch {
            val result =
                withContext(dispatcherProvider.mainContext) {
                    forgotPasswordUseCase(username)
                }
            when (result) {
                is ApiResult.SuccessResult -> {
                    trackingManager.onForgotPasswordSendEmailSuccess()
                    postUiState(loading = false)
                    mutableSuccessEvent.value = Event(Any())
                }
                is ApiResult.ErrorResult -> {
                    // Only the simple name of the error's class reaches tracking, so an error of a
                    // class named TimeoutError is reported as "TimeoutError".
                    val error = result.error::class.java.simpleName
                    trackingManager.onForgotPasswordSendEmailError(error)
                    postUiState(loading = false, error = Event(true))
                }
            }.exhaustive
        }
    }

    public fun startRegistration() {
        trackingManager.onForgotPasswordSignUpPressed()
        trackingManager.setAttributionListener {
            mutableAttributionEvent.value = Event(it)
        }
    }
}
