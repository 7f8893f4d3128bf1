/*
 * Registers the analytics trackers with the shared tracking manager at startup and then
 * initializes it. The manager and trackers come from the Hilt singleton graph through an entry
 * point. The dependency on TimberInitializer means logging is planted first.
 */
package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import app.tracking.api.ExtendedEventListener
import app.tracking.api.WebsiteEventListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class TrackingManagerInitializer : Initializer<Unit> {

    override fun dependencies() = listOf(
        TimberInitializer::class.java,
    )

    override fun create(context: Context) {
        initTrackingManager(context)
    }

    private fun initTrackingManager(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, TrackingManagerDependencies::class.java)
        val trackingManager = entryPoint.trackingManager
        // All four trackers are added before init is called, so they are already registered when
        // the manager is initialized.
        trackingManager.addTrackers(
            entryPoint.appsFlyerTracker,
            entryPoint.facebookAnalyticsTracker,
            entryPoint.firebaseAnalyticsTracker,
            entryPoint.crashlyticsTracker,
        )
        trackingManager.init()
    }

    /**
     * Exposes the manager as ExtendedEventListener and each tracker as WebsiteEventListener, the
     * types addTrackers and init are called through.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TrackingManagerDependencies {

        val trackingManager: ExtendedEventListener
        val appsFlyerTracker: WebsiteEventListener
        val facebookAnalyticsTracker: WebsiteEventListener
        val firebaseAnalyticsTracker: WebsiteEventListener
        val crashlyticsTracker: WebsiteEventListener
    }
}
