package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dravivo.feature.updater.presentation.updater.AppUpdateDownloaderWorker
import java.util.concurrent.TimeUnit

class BackgroundAppUpdateDownloaderInitializer : Initializer<Unit> {

    /**
     * WorkManagerInitializer must run first: getInstance below only works once
     * WorkManager.initialize has been called with the custom configuration.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            TimberInitializer::class.java,
            WorkManagerInitializer::class.java,
        )

    override fun create(context: Context) {
        schedulePeriodicDownload(context)
    }

    private fun schedulePeriodicDownload(context: Context) {
        val backgroundConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).setRequiresBatteryNotLow(true)
        // Runs once every 24 hours, and only on an unmetered network.
        val downloadRequest =
            PeriodicWorkRequest.Builder(AppUpdateDownloaderWorker::class.java, 24, TimeUnit.HOURS)
                .setInitialDelay(12, TimeUnit.HOURS)
                .setConstraints(backgroundConstraints.build())
                .build()
        // With a unique name and KEEP, each app start leaves an already scheduled download in
        // place and enqueues one only if none exists, so only one copy ever exists.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("AppUpdateDownloaderWorker", ExistingPeriodicWorkPolicy.KEEP, downloadRequest)
    }
}
