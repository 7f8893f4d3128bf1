package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dm.b_2

class WorkManagerInitializer : Initializer<Unit> {

    /**
     * BackgroundAppUpdateDownloaderInitializer lists this as a dependency, so the custom
     * configuration is applied before WorkManager.getInstance is called.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initWorkManager(context)
    }

    private fun initWorkManager(context: Context) {
        val entryPoint = b_2.a(context, WorkManagerDependencies::class.java)
        val config = Configuration.Builder()
            .p(entryPoint.workConfiguration)
            .build()

        // WorkManager.initialize may only be called once per process; a second call throws
        // IllegalStateException.
        WorkManager.initialize(context, config)
    }

    interface WorkManagerDependencies {

        val workConfiguration: a4.a_2
    }
}
