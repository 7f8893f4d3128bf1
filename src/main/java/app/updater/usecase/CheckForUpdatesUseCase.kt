/*
 * Decides whether and how the app should update. It fetches the latest version record, compares it
 * with the installed version code, and picks a release track depending on whether the package's
 * installer is allowed. The fetch goes through retry with FailureMatcher. Then fold turns a
 * success into a Play Store, sideload, unsupported-API or Loading result, and an error into Idle
 * after logging. Each returned outcome except Loading also reports an event to the tracking
 * listener. All work runs on the main context from the dispatcher provider.
 */
package app.updater.usecase

import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.installsource.InstallSourceCheck
import app.result2.ApiResult
import app.tracking.api.ExtendedEventListener
import app.util.identity
import app.version2.VersionRepository
import casino.configsource.CasinoConfigSource
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.update.ApiVersion
import app.update.VersionLoadError
import update.UpdateCheck

/**
 * Holds no mutable state; every dependency is injected, so one instance can serve repeated
 * foreground and background checks.
 */
class CheckForUpdatesUseCase(
    private val installSourceChecker: InstallSourceCheck,
    private val versionRepository: VersionRepository,
    private val trackingManager: ExtendedEventListener,
    private val updaterEnv: CasinoConfigSource,
    private val dispatchers: DispatcherProvider
) {

    suspend fun checkForUpdates(
        packageName: String,
        currentVersionCode: Int,
        androidVersion: Int,
        background: Boolean = false
    ): UpdateCheck = withContext(dispatchers.mainContext) {
        // The fetch is repeated while FailureMatcher sees an error result, with an attempt limit
        // of 3.
        val versionResult = retry(attemptLimit = 3, shouldRetry = FailureMatcher) {
            versionRepository.fetchLatestVersion(updaterEnv.apiAppId)
        }
        versionResult.fold(onSuccess = { apiVersion ->
            if (currentVersionCode >= apiVersion.versionCode) {
                // Returns early from withContext when no newer version exists, so no track lookup
                // or tracking happens. For example, installed 120 against latest 120 gives
                // Loading.
                return@withContext UpdateCheck.Loading
            }

            if (installSourceChecker.isInstallerAllowed(packageName)) {
                // A missing track throws IllegalStateException instead of producing an
                // UpdateCheck.
                val playStoreTrack = apiVersion.tracks.firstOrNull { it.name == "playStore" }
                    ?: error("PlayStore track can't be missing")
                // Mandatory means the installed code is below this track's code. For example,
                // installed 100 against track 110 is mandatory, while 110 against 110 is optional.
                val mandatory = currentVersionCode < playStoreTrack.versionCode
                // Devices below the track's minSdk get ApiNotSupported, which still carries the
                // mandatory flag.
                if (androidVersion >= playStoreTrack.minSdk) {
                    AppLogger.info("Play Store update available, is mandatory: $mandatory")
                    trackingManager.onPlayStoreUpdateAvailable(mandatory)

                    UpdateCheck.PlayStoreUpdate(
                        apiVersion.versionCode,
                        apiVersion.versionName,
                        mandatory
                    )
                } else {
                    AppLogger.info("Play Store update available but Android version is unsupported, is mandatory: $mandatory")
                    trackingManager.onAndroidApiUnsupported()
                    UpdateCheck.ApiNotSupported(mandatory)
                }
            } else {
                // Installers that are not allowed use the sideload track, chosen and checked the
                // same way as the Play Store track.
                val sideloadTrack = apiVersion.tracks.firstOrNull { it.name == "sideload" }
                    ?: error("Sideload track can't be missing")
                val mandatory = currentVersionCode < sideloadTrack.versionCode
                if (androidVersion >= sideloadTrack.minSdk) {
                    AppLogger.info("Sideload update available, is mandatory: $mandatory")
                    trackingManager.onSideloadUpdateAvailable(mandatory)

                    // URL, checksum and size come from the top-level version record rather than
                    // from the sideload track.
                    UpdateCheck.SideloadUpdate(
                        apiVersion.versionCode,
                        apiVersion.versionName,
                        apiVersion.url,
                        apiVersion.md5Checksum,
                        apiVersion.fileSize,
                        mandatory
                    )
                } else {
                    AppLogger.info("Sideload update available but Android version is unsupported, is mandatory: $mandatory")
                    trackingManager.onAndroidApiUnsupported()
                    UpdateCheck.ApiNotSupported(mandatory)
                }
            }
        }, onError = { error ->
            AppLogger.error(
                error.asException(),
                "${if (background) "Background" else "Foreground"} update check failed"
            )
            trackingManager.onUpdateCheckFailed(!background)

            UpdateCheck.Idle
        }).identity()
    }

    /**
     * Wraps each VersionLoadError variant in an Exception only so the error callback can log it
     * with a message; NotFound gets fixed text.
     */
    private fun VersionLoadError.asException(): Exception {
        return when (this) {
            is VersionLoadError.Unknown -> Exception(message)
            is VersionLoadError.NotFound -> Exception("No versions found")
            is VersionLoadError.ServerError -> Exception("Unhandled error - $message")
        }.identity()
    }

    // Retries the version fetch on every error result.
    private object FailureMatcher : (ApiResult<ApiVersion, VersionLoadError>) -> Boolean {

        override fun invoke(result: ApiResult<ApiVersion, VersionLoadError>): Boolean {
            return result is ApiResult.ErrorResult
        }
    }
}
