/*
 * Application class that runs FS.init with the incoming base context before the superclass
 * attaches it, and gives WorkManager a configuration using the Hilt-injected worker factory.
 */
package com.dravivo.casino.ui

import android.content.Context
import androidx.work.Configuration
import app.di.BaseApplication
import com.fullstory.FS
import javax.inject.Inject
import androidx.hilt.work.HiltWorkerFactory

class App : BaseApplication(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory

    override fun attachBaseContext(base: Context?) {
        FS.init(this, base)
        super.attachBaseContext(base)
    }

    /**
     * A new configuration is built on each read; workerFactory is lateinit, so reading it before
     * injection throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
