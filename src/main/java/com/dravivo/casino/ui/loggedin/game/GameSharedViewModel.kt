package com.dravivo.casino.ui.loggedin.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import app.review.AppReviewTrigger

/**
 * Loading state, navigation and review triggers are separate streams, so no ordering holds between
 * them.
 */
class GameSharedViewModel : ViewModel() {
    private val _navigation: MutableLiveData<Event<GameNavigable>> = MutableLiveData()
    val navigation: LiveData<Event<GameNavigable>> get() = _navigation

    private val _gameEvents = MutableLiveData<Event<AppReviewTrigger>>()
    val gameEvents: LiveData<Event<AppReviewTrigger>> get() = _gameEvents

    private val _loadingState = MutableLiveData<Event<Boolean>>()

    /**
     * This holds the state of the loading indicator.
     * You can observe the state and handle the UI changes based on this state.
     */
    val loadingState: LiveData<Event<Boolean>> get() = _loadingState

    /**
     * This is the only writer of loadingState.
     */
    fun setLoadingState(shouldLoad: Boolean) {
        _loadingState.postValue(Event(shouldLoad))
    }

    fun navigateTo(navigable: GameNavigable) {
        _navigation.postValue(Event(navigable))
    }

    fun postGameEvent(event: AppReviewTrigger) {
        _gameEvents.postValue(Event(event))
    }
}
