/*
 * Turns on Stetho debugging at startup for debug builds only, reading the build type from the
 * Hilt-provided BuildInfo through an entry point. Every other build type returns without touching
 * Stetho.
 */
package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import casino.buildconfig.BuildInfo
import com.dravivo.common.core.common.buildtype.BuildType
import com.facebook.stetho.Stetho
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class StethoInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initStetho(context)
    }

    private fun initStetho(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, StethoDependencies::class.java)
        if (entryPoint.buildConfig.buildType == BuildType.DEBUG) {
            // Enables both the dumpapp command-line plugins and the WebKit inspector modules,
            // using Stetho's default providers, before the single initialize call.
            val builder = Stetho
                .newInitializerBuilder(context)
                .enableDumpapp(
                    Stetho.defaultDumperPluginsProvider(context),
                )
                .enableWebKitInspector(
                    Stetho.defaultInspectorModulesProvider(context),
                )
            Stetho.initialize(builder.build())
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StethoDependencies {

        val buildConfig: BuildInfo
    }
}
