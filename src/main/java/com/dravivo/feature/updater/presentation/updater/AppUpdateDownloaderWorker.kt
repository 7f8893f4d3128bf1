/*
 * Runs as a background WorkManager job. It checks for an update for the installed package and
 * version on this device's API level, and downloads it only when a sideload update is found. Each
 * check result and each download result becomes a WorkManager Result: retry asks WorkManager to
 * run the job again, success ends it, and failure stops it without another attempt.
 */
package com.dravivo.feature.updater.presentation.updater

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutine.DispatcherProvider
import app.deviceinfo.AppInfo2
import app.deviceinfo.DeviceInfoProvider
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.tracking.api.ExtendedEventListener
import update.InstallResult
import update.UpdateCheck
import app.updater.usecase.CheckForUpdatesUseCase
import app.updater.usecase.RetrieveUpdateUseCase

/**
 * Background job for automatically checking and triggering updater download.
 */
public class AppUpdateDownloaderWorker(
    appContext: Context,
    params: WorkerParameters,
    private val dispatcherProvider: DispatcherProvider,
    private val checkForUpdatesUseCase: CheckForUpdatesUseCase,
    private val retrieveUpdateUseCase: RetrieveUpdateUseCase,
    private val trackingManager: ExtendedEventListener,
    private val appPackageInfoProvider: AppInfo2,
    private val deviceInfoProvider: DeviceInfoProvider
) : CoroutineWorker(appContext, params) {

    /**
     * Both use-case calls run inside the provider's main context.
     */
    override suspend fun doWork(): Result = withContext(dispatcherProvider.mainContext) {
        val updateCheck = checkForUpdatesUseCase.checkForUpdates(
            packageName = appPackageInfoProvider.packageName,
            currentVersionCode = appPackageInfoProvider.versionCode.toInt(),
            androidVersion = deviceInfoProvider.apiLevel,
            background = true
        )

        // Idle is the only check result that asks for a retry. ApiNotSupported, Loading and
        // PlayStoreUpdate all end the job as a success without downloading anything.
        when (updateCheck) {
            is UpdateCheck.Idle -> Result.retry()
            is UpdateCheck.ApiNotSupported -> Result.success()
            is UpdateCheck.Loading -> Result.success()
            is UpdateCheck.PlayStoreUpdate -> Result.success()
            is UpdateCheck.SideloadUpdate -> retrieveUpdateApk(
                updateCheck.versionCode,
                updateCheck.url,
                updateCheck.md5Checksum,
                updateCheck.fileSize
            )
        }
    }

    /**
     * Passes the sideload details through unchanged and maps each InstallResult to a WorkManager
     * Result.
     */
    private suspend fun retrieveUpdateApk(
        versionCode: Int,
        url: String,
        md5Checksum: String,
        fileSize: Long
    ): Result {

        val update = retrieveUpdateUseCase.retrieveUpdate(
            versionCode = versionCode,
            remoteUrl = url,
            md5Checksum = md5Checksum,
            size = fileSize,
            background = true
        )

        return when (update) {
            is InstallResult.Success -> {
                AppLogger.log("Sideload update background download ran successfully.")
                // The download is tracked only on success, after the log line.
                trackingManager.trackSideloadUpdateDownloaded()
                Result.success()
            }
            is InstallResult.Fail -> {
                // A retry reruns the whole of doWork, so the update check is repeated before the
                // download is tried again.
                Result.retry()
            }
            is InstallResult.Cancelled -> {
                // Cancelled ends the job as failed, so WorkManager does not schedule it again.
                Result.failure()
            }
        }
    }
}
