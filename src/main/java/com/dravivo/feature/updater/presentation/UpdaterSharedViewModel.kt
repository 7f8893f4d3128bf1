/*
 * Lets screens sharing this ViewModel signal an update, because triggerUpdate posts a new Event
 * wrapper to updateEvent on each call.
 */
package com.dravivo.feature.updater.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

class UpdaterSharedViewModel : ViewModel() {

    private val _updateEvent = MutableLiveData<Event<Any>>()
    val updateEvent: LiveData<Event<Any>> = _updateEvent

    fun triggerUpdate() {
        _updateEvent.value = Event(Any())
    }
}
