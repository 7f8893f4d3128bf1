/*
 * Plants the app's single Timber tree at startup, choosing it by build type and pulling BuildInfo
 * and FeatureManager from Hilt through an entry point. It depends on FeatureManagerInitializer, so
 * the FeatureManager handed to SentryLogger has already had init called.
 * TrackingManagerInitializer and BackgroundAppUpdateDownloaderInitializer depend on this one, so
 * their startup work runs with logging in place.
 */
package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import app.logging.SentryLogger
import casino.buildconfig.BuildInfo
import com.dravivo.common.core.common.buildtype.BuildType
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import feature.flags.FeatureManager
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun dependencies() = listOf(
        FeatureManagerInitializer::class.java,
    )

    override fun create(context: Context) {
        initTimber(context)
    }

    private fun initTimber(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, TimberDependencies::class.java)

        // Debug builds register Timber.DebugTree(); every other build type logs through SentryLogger.
        if (entryPoint.buildConfig.buildType == BuildType.DEBUG) {
            Timber.plant(Timber.DebugTree())
        } else {
            // BuildInfo is passed as the buildTypeChecker, so the logger gets the same build-type
            // source used for the choice above.
            Timber.plant(
                SentryLogger(
                    context = context,
                    buildTypeChecker = entryPoint.buildConfig,
                    featureManager = entryPoint.featureManager,
                ),
            )
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TimberDependencies {
        val buildConfig: BuildInfo
        val featureManager: FeatureManager
    }
}
