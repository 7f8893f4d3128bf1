/*
 * Runs the updater screen's Play Store check. performPlayStoreUpdate asks AppUpdateManager for
 * update info on the main dispatcher and gives up after ten seconds, setting the checking flag in
 * uiState before the request and clearing it after. If an immediate update is available, the info
 * goes out as an Event on appUpdateInfoLiveData for the screen to act on. Otherwise, and after a
 * timeout or any error that is not a cancellation, skipUpdate logs, tracks and emits a skipped
 * Event.
 */
package com.dravivo.feature.updater.presentation.updater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.DispatcherProvider
import event.Event
import app.logging.AppLogger
import app.network.NetworkStateLiveData
import app.tracking.api.ExtendedEventListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit

internal class UpdaterFragmentViewModel(
    val networkLiveData: NetworkStateLiveData,
    private val trackingManager: ExtendedEventListener,
    private val appUpdateManager: AppUpdateManager,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    private val _appUpdateInfo = MutableLiveData<Event<AppUpdateInfo>>()
    val appUpdateInfoLiveData: LiveData<Event<AppUpdateInfo>>
        get() = _appUpdateInfo

    private val _uiState = MutableLiveData<UpdaterUiState>()
    val uiState: LiveData<UpdaterUiState>
        get() = _uiState

    private val _skippedEvent = MutableLiveData<Event<Any>>()
    val skippedEvent: LiveData<Event<Any>>
        get() = _skippedEvent

    private fun postCheckingState(checking: Boolean) {
        // This replaces the whole state object through .value, which has to happen on the main
        // thread; viewModelScope launches its coroutines there.
        _uiState.value = UpdaterUiState(isCheckingForPlayStoreUpdates = checking)
    }

    fun performPlayStoreUpdate() {
        viewModelScope.launch {
            postCheckingState(true)
            try {
                // Give up on the Play Store check after 10 seconds
                val appUpdateInfo = withTimeout(TimeUnit.SECONDS.toMillis(10)) {
                    // requestAppUpdateInfo runs on dispatchers.mainContext, and the outer
                    // withTimeout cancels it if no answer arrives within 10000 ms.
                    withContext(dispatchers.mainContext) {
                        appUpdateManager.requestAppUpdateInfo()
                    }
                }
                postCheckingState(false)

                // Both conditions must hold, so an available update that does not allow the
                // IMMEDIATE flow still goes to skipUpdate.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // Only this branch leaves the skipped event untouched, so each check emits at
                    // most one of the two events.
                    _appUpdateInfo.value = Event(appUpdateInfo)
                } else {
                    AppLogger.info("Update not yet available on the Play Store, skipping")
                    skipUpdate()
                }
            } catch (_: TimeoutCancellationException) {
                postCheckingState(false)
                AppLogger.error("Play Store update check timed out, skipping")
                skipUpdate()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                postCheckingState(false)
                AppLogger.error("Play Store update check failed: ${e.message}")
                skipUpdate()
            }
        }
    }

    /**
     * All three failure paths also end here, so each call tracks a skipped update and emits a new
     * skipped event.
     */
    fun skipUpdate() {
        AppLogger.info("Play Store update skipped")
        trackingManager.onPlayStoreUpdateSkipped()
        _skippedEvent.value = Event(Any())
    }
}
