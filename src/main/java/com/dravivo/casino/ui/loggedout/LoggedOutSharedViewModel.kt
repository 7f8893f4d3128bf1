/*
 * Passes one-shot events between logged-out screens: a login response and a signal with no
 * payload, each wrapped in Event.
 */
package com.dravivo.casino.ui.loggedout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravivo.common.casino.data.model.wrapper.WebsiteLoginResponse
import event.Event

class LoggedOutSharedViewModel: ViewModel() {
    private val _loginResponse = MutableLiveData<Event<WebsiteLoginResponse>>()
    val loginResponse: LiveData<Event<WebsiteLoginResponse>> get() = _loginResponse

    private val _signal = MutableLiveData<Event<Any>>()
    val signal: LiveData<Event<Any>> get() = _signal

    fun postLoginResponse(websiteLoginResponse: WebsiteLoginResponse) {
        // postValue can be called from any thread; if two values are posted before dispatch, only
        // the last is delivered.
        _loginResponse.postValue(Event(websiteLoginResponse))
    }

    fun emitSignal() {
        // A new Any() on each call makes every signal a distinct object.
        _signal.postValue(Event(Any()))
    }
}
