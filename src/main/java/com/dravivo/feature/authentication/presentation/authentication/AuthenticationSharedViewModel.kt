/*
 * Holds one-shot authentication signals that several screens share. Callers send login, sign-up,
 * logout, user data and attribution through the post methods, and observers see them through
 * read-only LiveData views. Each value is wrapped in an Event. The setters assign value directly,
 * so posts must come from the main thread.
 */
package com.dravivo.feature.authentication.presentation.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.tracking.api.AttributionData

import com.dravivo.feature.authentication.model.LoggedInUserData

import event.Event

class AuthenticationSharedViewModel : ViewModel() {

    val attributionData: LiveData<Event<AttributionData>>
        get() = _attributionData
    val signUpEvent: LiveData<Event<Any>>
        get() = _signUpEvent
    val loginEvent: LiveData<Event<Any>>
        get() = _loginEvent
    val logoutEvent: LiveData<Event<Any>>
        get() = _logoutEvent
    val loggedInUser: LiveData<Event<LoggedInUserData>>
        get() = _loggedInUser

    /**
     * A plain flag rather than an observable; this class never reads or changes it, so callers
     * must keep it in step with the events they post.
     */
    var loggedIn: Boolean = false

    private val _attributionData = MutableLiveData<Event<AttributionData>>()
    private val _signUpEvent = MutableLiveData<Event<Any>>()
    private val _loginEvent = MutableLiveData<Event<Any>>()
    private val _logoutEvent = MutableLiveData<Event<Any>>()
    private val _loggedInUser = MutableLiveData<Event<LoggedInUserData>>()

    fun postLoginEvent() {
        // Any() is only a new placeholder payload; what matters is that a new Event arrives.
        _loginEvent.value = Event(Any())
    }

    fun postLoggedInUser(loggedInUserData: LoggedInUserData) {
        _loggedInUser.value = Event(loggedInUserData)
    }

    fun postSignUpEvent() {
        _signUpEvent.value = Event(Any())
    }

    fun postLogoutEvent() {
        _logoutEvent.value = Event(Any())
    }

    fun postAttributionData(attributionData: AttributionData) {
        _attributionData.value = Event(attributionData)
    }
}
