/*
 * Downloads an update file through the version repository, retrying with RetryableFailureMatcher,
 * and converts the outcome into an InstallResult. A found file becomes Success, a storage shortage
 * becomes Cancelled, and any other error becomes Fail with the error's text. Both error paths log
 * a warning and report a tracking event.
 */
package app.updater.usecase

import app.coroutine.retry
import app.result2.ApiResult
import app.tracking.api.ExtendedEventListener
import app.util.identity
import app.version2.VersionRepository
import app.logging.AppLogger
import app.update.UpdateFile
import app.update.UpdateLoadError
import update.InstallResult

class RetrieveUpdateUseCase(
    private val versionRepository: VersionRepository,
    private val trackingManager: ExtendedEventListener
) {

    suspend fun retrieveUpdate(
        versionCode: Int,
        remoteUrl: String,
        md5Checksum: String,
        size: Long,
        background: Boolean
    ): InstallResult {
        // Uses the same attempt limit of 3 as the version check, but RetryableFailureMatcher
        // rejects UpdateNotDownloaded errors, so those are not retried.
        val result = retry(attemptLimit = 3, shouldRetry = RetryableFailureMatcher) {
            versionRepository.retrieveUpdate(remoteUrl, versionCode, md5Checksum, size)
        }
        return result
            .fold(onSuccess = {
                if (it !is UpdateFile.UpdateFileFound) {
                    // Any success that is not UpdateFileFound throws IllegalStateException, so the
                    // caller gets no InstallResult in that case.
                    error("APK must be available locally")
                }
                InstallResult.Success(it.file)
            }, onError = {
                when (it) {
                    is UpdateLoadError.NotEnoughStorage -> {
                        AppLogger.warn("Failed to download update in ${if (background) "background" else "foreground"} due to not enough storage space")
                        trackingManager.onUpdateNotEnoughStorage()
                        // A lack of storage is returned as Cancelled rather than Fail, so it
                        // carries no error text.
                        InstallResult.Cancelled
                    }

                    else -> {
                        AppLogger.warn("Failed to download update in ${if (background) "background" else "foreground"}: $it")
                        trackingManager.onUpdateDownloadFailed()
                        InstallResult.Fail(it.toString())
                    }
                }
            })
            .identity()
    }

    // Retries the download on error results, except when the update was not downloaded.
    private object RetryableFailureMatcher :
        (ApiResult<UpdateFile, UpdateLoadError>) -> Boolean {

        override fun invoke(result: ApiResult<UpdateFile, UpdateLoadError>): Boolean {
            return result is ApiResult.ErrorResult && result.error !is UpdateLoadError.UpdateNotDownloaded
        }
    }
}
