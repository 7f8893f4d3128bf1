package com.dravivo.feature.updater.presentation.sideload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import update.InstallResult
import java.io.File
import kotlinx.coroutines.launch
import app.tracking.api.ExtendedEventListener
import app.updater.usecase.RetrieveUpdateUseCase
import app.util.identity
import timber.log.Timber

class SideloadUpdateFragmentViewModel(
    private val trackingManager: ExtendedEventListener,
    private val retrieveUpdateUseCase: RetrieveUpdateUseCase
) : ViewModel() {

    private val _apkFile = MutableLiveData<Event<File>>()
    private val _versionName = MutableLiveData<Event<String>>()
    private val _uiState = MutableLiveData<SideloadUpdateUiState>()
    /**
     * The payload carries no data; only the arrival of a new event matters.
     */
    private val _skipEvent = MutableLiveData<Event<Any>>()

    val apkFile: LiveData<Event<File>>
        get() = _apkFile
    val versionName: LiveData<Event<String>>
        get() = _versionName
    val skipEvent: LiveData<Event<Any>>
        get() = _skipEvent
    val uiState: LiveData<SideloadUpdateUiState>
        get() = _uiState

    /**
     * Each call replaces the whole state. The defaults give not downloading and an error Event
     * wrapping null, meaning no error. The value is set, not posted: an error state followed at
     * once by the reset below would otherwise be merged into the reset and never shown.
     */
    private fun updateUiState(isDownloadingApk: Boolean = false, error: Event<SideloadUpdateError?> = Event(null)) {
        _uiState.value =
            SideloadUpdateUiState(
                isDownloadingApk = isDownloadingApk,
                error = error
            )
    }

    fun retrieveSideloadUpdate(
        versionName: String,
        versionCode: Int,
        downloadUrl: String,
        md5Checksum: String,
        fileSize: Long,
        hasAccessToInstallPackages: Boolean
    ) {
        viewModelScope.launch {
            // Downloading is flagged before the suspending call so progress shows while it runs.
            updateUiState(true)
            val downloadResponse = retrieveUpdateUseCase.retrieveUpdate(
                versionCode = versionCode,
                remoteUrl = downloadUrl,
                md5Checksum = md5Checksum,
                size = fileSize,
                background = false
            )

            // Used as an expression so every result type has to be handled
            identity(
                when (downloadResponse) {
                    is InstallResult.Success -> {
                        // With the install permission the downloaded file is passed on. Without it
                        // only the version name is published, for the permission screen.
                        if (hasAccessToInstallPackages) {
                            _apkFile.postValue(Event(downloadResponse.updateFile))
                        } else {
                            trackingManager.trackUpdateFound()
                            _versionName.postValue(Event(versionName))
                        }
                    }
                    is InstallResult.Fail -> updateUiState(false, Event(SideloadUpdateError.ErrorUnknown))
                    is InstallResult.Cancelled -> updateUiState(false, Event(SideloadUpdateError.ErrorNetwork))
                }
            )
            // Reached after every result, so the downloading flag is always reset once the use
            // case returns. This also replaces any error state with an empty error.
            updateUiState(false)
        }
    }

    fun skipUpdate() {
        Timber.i("Sideload update skipped")
        trackingManager.trackUpdateSkipped()
        _skipEvent.postValue(Event(Any()))
    }
}
