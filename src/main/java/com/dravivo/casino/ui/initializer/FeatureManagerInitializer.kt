/*
 * Runs FeatureManager.init at app startup through App Startup, fetching the singleton
 * FeatureManager from the Hilt graph through an entry point. It has no dependencies of its own.
 * TimberInitializer depends on it, so the manager is already initialized before logging is set up.
 */
package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import feature.flags.FeatureManager

class FeatureManagerInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initFeatureManager(context)
    }

    private fun initFeatureManager(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, FeatureManagerDependencies::class.java)
        entryPoint.featureManager.init()
    }

    /**
     * Hilt entry point that lets this App Startup initializer read the singleton FeatureManager.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FeatureManagerDependencies {

        val featureManager: FeatureManager
    }
}
