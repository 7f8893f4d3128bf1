/*
 * A ViewModel for a two-panel dialog, intro and content, whose visibility it publishes as
 * Event<Boolean> LiveData, while passing session and tutorial bookkeeping to injected use cases
 * inside viewModelScope. checkIfShouldShowWidgetTutorial shows the intro on each true value from
 * its flow and also calls two tutorial bookkeeping use cases. navigateToContent and
 * navigateToIntro hide one panel, wait 300 ms, then show the other.
 */
package com.dravivo.casino.ui.dialog.appupdates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casino.tracking.AddGameToSessionUseCase
import app.casino.tracking.CheckIfShouldShowWidgetTutorialUseCase
import app.casino.tracking.WidgetRefresher
import app.casino.tracking.WidgetUpdateHandler
import app.casino.tracking.WidgetUpdateUseCase
import app.casino.tracking.WidgetUpdateUseCase2
import event.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppFeaturesUpdateViewModel(
    private val checkIfShouldShowWidgetTutorialUseCase: CheckIfShouldShowWidgetTutorialUseCase,
    private val setWidgetTutorialCompletedUseCase: WidgetUpdateUseCase2,
    private val incrementWidgetTutorialDisplayCountUseCase: WidgetRefresher,
    private val setWidgetTutorialLastShownTimestampUseCase: WidgetUpdateHandler,
    private val addGameToSessionUseCase: AddGameToSessionUseCase,
    private val clearAllSessionsUseCase: WidgetUpdateUseCase
) : ViewModel() {
    private val _introVisibility = MutableLiveData<Event<Boolean>>()
    val introVisibility: LiveData<Event<Boolean>> = _introVisibility

    private val _contentVisibility = MutableLiveData<Event<Boolean>>()
    val contentVisibility: LiveData<Event<Boolean>> = _contentVisibility

    fun addGameToSession(closedGameSlug: String) {
        viewModelScope.launch {
            addGameToSessionUseCase(closedGameSlug)
        }
    }

    fun checkIfShouldShowWidgetTutorial() {
        viewModelScope.launch {
            // collect runs as long as the flow emits and the ViewModel lives, so every true
            // emission repeats the show and both calls; false emissions change nothing.
            checkIfShouldShowWidgetTutorialUseCase.shouldShowWidgetTutorial()
                .collect { shouldShow ->
                    if (shouldShow) {
                        // Setting value needs the main thread, which viewModelScope's default main
                        // dispatcher provides.
                        _introVisibility.value = Event(true)
                        setWidgetTutorialLastShownTimestampUseCase.refreshWidget(System.currentTimeMillis())
                        incrementWidgetTutorialDisplayCountUseCase.refreshWidgets()
                    }
                }
        }
    }

    fun clearAllSessions() {
        viewModelScope.launch {
            clearAllSessionsUseCase.refreshWidgets()
        }
    }

    fun navigateToContent() {
        viewModelScope.launch {
            _introVisibility.value = Event(false)
            // The hide and the show are 300 ms apart; overlapping calls interleave, and the last
            // assignment to each LiveData wins.
            delay(300L)
            _contentVisibility.value = Event(true)
        }
    }

    fun navigateToIntro() {
        viewModelScope.launch {
            _contentVisibility.value = Event(false)
            delay(300L)
            _introVisibility.value = Event(true)
        }
    }

    fun onTutorialCompleted() {
        viewModelScope.launch {
            setWidgetTutorialCompletedUseCase.resetWidgetUpdates()
        }
        // Runs at once, without waiting for the launched completion call to finish.
        _contentVisibility.value = Event(false)
    }
}
