/*
 * Holds the state behind the alternative login screen. On creation it reads the login outcome from
 * the session store and publishes the primary and alternate methods. The sign-up and credentials
 * handlers report the press to the tracking listener and then post an event for the fragment to
 * react to. The BankID handler instead registers an attribution callback, whose data is posted
 * later as a tracking event.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import app.result2.ApiResult
import app.auth2.LoginSessionStore
import app.auth.state.LoginMethods
import app.tracking.api.AttributionData
import app.tracking.api.ExtendedEventListener
import app.util.identity

class AlternativeLoginFragmentViewModel(
    private val sessionManager: LoginSessionStore,
    private val trackingManager: ExtendedEventListener
) : ViewModel() {

    private val _loginMethod = MutableLiveData<LoginMethods>()
    val loginMethod : LiveData<LoginMethods>
        get() = _loginMethod

    private val _credentialsEvent = MutableLiveData<Event<Any>>()
    val credentialsEvent: LiveData<Event<Any>>
        get() = _credentialsEvent

    private val _signUpEvent = MutableLiveData<Event<Any>>()
    val signUpEvent: LiveData<Event<Any>>
        get() = _signUpEvent

    private val _trackingEvent = MutableLiveData<Event<AttributionData>>()
    val trackingEvent: LiveData<Event<AttributionData>>
        get() = _trackingEvent

    init {
        loadSession()
    }

    /**
     * Runs from init, so an error result is thrown out of construction and no view model instance
     * is obtained.
     */
    private fun loadSession() {
        // A failed lookup is rethrown to the caller
        when (val result = sessionManager.getLoginOutcome()) {
            is ApiResult.SuccessResult -> _loginMethod.postValue(LoginMethods(result.data.primary, result.data.alternate))
            is ApiResult.ErrorResult -> throw result.error
        }.identity()
    }

    fun onSignUpClick() {
        trackingManager.onAltLoginSignUpPressed()
        // The Any() payload carries nothing; only the arrival of a new Event matters to the
        // observer.
        _signUpEvent.postValue(Event(Any()))
    }

    fun onCredentialsClick() {
        trackingManager.onAltLoginPasswordPressed()
        _credentialsEvent.postValue(Event(Any()))
    }

    fun onBankIdClick() {
        trackingManager.onAltLoginBankIdPressed()
        // The callback is set again on every BankID click, and each attribution it receives is
        // posted as its own event.
        trackingManager.setAttributionListener { _trackingEvent.postValue(Event(it)) }
    }
}
