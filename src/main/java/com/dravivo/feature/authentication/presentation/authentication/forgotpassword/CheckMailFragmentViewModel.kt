/*
 * Turns a button press into a tracking call followed by a result event, whose payload is a fresh
 * Any that carries no data; the fragment reacts only to its arrival.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import app.tracking.api.ExtendedEventListener

public class CheckMailFragmentViewModel(private val trackingManager: ExtendedEventListener) : ViewModel() {
    private val mutableResult: MutableLiveData<Event<Any>> = MutableLiveData()

    public val result: LiveData<Event<Any>>
        get() = mutableResult

    public fun onContinueClicked() {
        trackingManager.onCheckMailPressed()
        mutableResult.value = Event(Any())
    }
}
