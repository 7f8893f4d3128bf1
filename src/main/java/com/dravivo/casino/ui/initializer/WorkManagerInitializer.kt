/*
 * Initializes WorkManager manually at startup with a configuration whose worker factory is Hilt's
 * HiltWorkerFactory, taken from the singleton graph through an entry point. This lets workers be
 * created with injected dependencies.
 */
package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class WorkManagerInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initWorkManager(context)
    }

    private fun initWorkManager(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, WorkManagerDependencies::class.java)
        val config = Configuration.Builder()
            .setWorkerFactory(entryPoint.workConfiguration)
            .build()

        // BackgroundAppUpdateDownloaderInitializer lists this initializer as a dependency, so this
        // configuration is in place before it calls WorkManager.getInstance to schedule its
        // worker.
        WorkManager.initialize(context, config)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerDependencies {

        val workConfiguration: HiltWorkerFactory
    }
}
