/*
 * Shares one-shot events among the logged-in screens: refresh and reset signals, an app-review
 * prompt and the current game slug. Each is kept in a private MutableLiveData wrapped in an Event
 * and exposed as read-only LiveData. Because every setter assigns value directly, calls must come
 * from the main thread. The app-review check runs in viewModelScope and asks the use case
 * according to the trigger type.
 */
package com.dravivo.casino.ui.loggedin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.launch
import app.review.AppReviewTrigger
import app.casino.tracking.CheckShouldShowAppReviewUseCase

class LoggedInSharedViewModel(
    private val checkShouldShowAppReviewUseCase: CheckShouldShowAppReviewUseCase,
) : ViewModel() {

    private val _refreshEvent = MutableLiveData<Event<Any>>()
    val refreshEvent: LiveData<Event<Any>> = _refreshEvent

    private val _resetEvent = MutableLiveData<Event<Any>>()
    val resetEvent: LiveData<Event<Any>> = _resetEvent

    private val _showAppReview = MutableLiveData<Event<Boolean>>()
    val showAppReview: LiveData<Event<Boolean>> = _showAppReview

    private val _gameSlug = MutableLiveData<Event<String>>()
    val gameSlug: LiveData<Event<String>> = _gameSlug

    private fun postGameSlugIfChanged(slug: String) {
        // Comparing with the current slug means repeated setGameSlug calls with the same slug post
        // one event; setting "x" twice emits only once.
        val current = _gameSlug.value?.peekContent()
        if (current != slug) {
            _gameSlug.value = Event(slug)
        }
    }

    fun checkIfShouldShowAppReview(event: AppReviewTrigger) {
        viewModelScope.launch {
            val shouldShow = when (event) {
                is AppReviewTrigger.BigWinEvent -> {
                    checkShouldShowAppReviewUseCase.shouldShowOnBigWin(event.response)
                }

                is AppReviewTrigger.LevelUpTrigger -> {
                    checkShouldShowAppReviewUseCase.shouldShowOnLevelUp(event.response)
                }
            }

            // A false answer posts nothing, leaving any earlier event in place.
            if (shouldShow) {
                _showAppReview.value = Event(true)
            }
        }
    }

    fun setGameSlug(slug: String) {
        postGameSlugIfChanged(slug)
    }

    fun clearGameSlug() {
        // Clearing skips the change check, so two clears post two empty-slug events.
        _gameSlug.value = Event("")
    }

    fun triggerReset() {
        // The payload carries no data; observers react only to a new Event arriving.
        _resetEvent.value = Event(Any())
    }

    fun triggerRefresh() {
        _refreshEvent.value = Event(Any())
    }
}
