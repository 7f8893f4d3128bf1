/*
 * Builds the account verification URL through Environment and hands it to the fragment as a
 * one-shot Event over LiveData.
 */
package com.dravivo.feature.authentication.presentation.authentication.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import casino.env.Environment
import dagger.hilt.android.lifecycle.HiltViewModel
import event.Event
import javax.inject.Inject

@HiltViewModel
class KycRequiredFragmentViewModel @Inject constructor(
    private val environment: Environment
) : ViewModel() {

    private val _tokenEvent = MutableLiveData<Event<String>>()
    val tokenEvent: LiveData<Event<String>>
        get() = _tokenEvent

    fun requestToken(identificationToken: String, playerId: String) {
        val url = environment.getAccountVerificationUrl(identificationToken, playerId)
        // postValue works from any thread; if it is called twice before dispatch, only the last
        // URL is delivered.
        _tokenEvent.postValue(Event(url))
    }
}
