/*
 * Turns the fragment's continue click and permission results into one-shot Event signals on three
 * LiveData streams, which are exposed read-only. Only a denial has effects beyond its signal: a
 * warning log and a tracking call.
 */
package com.dravivo.feature.updater.presentation.permissionsrequired

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.AppLogger
import app.tracking.api.ExtendedEventListener
import event.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionsRequiredViewModel @Inject constructor(
    private val trackingManager: ExtendedEventListener
) : ViewModel() {

    private val _navigateEvents = MutableLiveData<Event<Any>>()

    private val _snackbarEvents = MutableLiveData<Event<Any>>()

    private val _openSettingsEvents = MutableLiveData<Event<Any>>()

    val openSettingsEvents: LiveData<Event<Any>>
        get() = _openSettingsEvents

    val navigateEvents: LiveData<Event<Any>>
        get() = _navigateEvents

    val snackbarEvents: LiveData<Event<Any>>
        get() = _snackbarEvents

    fun onPermissionGranted() {
        // A fresh Event is set each time, so every grant emits again even though the payload
        // carries no data.
        _openSettingsEvents.value = Event(Any())
    }

    fun onPermissionDenied() {
        // The denial is logged and tracked before the snackbar signal is posted.
        AppLogger.warn("Unknown sources permission not granted by user")
        trackingManager.onUnknownSourcesDenied()
        _snackbarEvents.value = Event(Any())
    }

    fun onContinue() {
        _navigateEvents.value = Event(Any())
    }
}
