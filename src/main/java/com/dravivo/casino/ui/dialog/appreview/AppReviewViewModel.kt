/*
 * Stateless view model that forwards the review sheet's events to the tracking listener and its
 * two timestamps to injected actions. The fragment sets the call order.
 */
package com.dravivo.casino.ui.dialog.appreview

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.tracking.api.ExtendedEventListener
import app.casino.tracking.UserRemovalAction
import app.casino.tracking.UserUpdateAction

@HiltViewModel
class AppReviewViewModel @Inject constructor(
    private val trackingManager: ExtendedEventListener,
    private val saveAppReviewLastShownDateUseCase: UserRemovalAction,
    private val saveAppReviewPostponedUseCase: UserUpdateAction
)  : ViewModel() {
    fun saveLastShownDate() {
        // The timestamp is generated here as current epoch milliseconds and is not supplied by the
        // caller.
        saveAppReviewLastShownDateUseCase.removeUser(System.currentTimeMillis())
    }

    /**
     * The caller's value is stored unchanged: 0 from Rate, current time from Later.
     */
    fun savePostponed(time: Long) {
        saveAppReviewPostponedUseCase.updateUser(time)
    }

    fun trackDismissed() {
        trackingManager.onAppReviewDismissed()
    }

    fun trackShown() {
        trackingManager.onAppReviewFirstModalShown()
    }

    fun trackLater() {
        trackingManager.onAppReviewLaterPressed()
    }

    fun trackReviewCompleted(){
        trackingManager.onAppReviewSecondModalRequested()
    }

    fun trackRateClicked(){
        trackingManager.onAppReviewYesPressed()
    }
}
