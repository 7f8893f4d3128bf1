package com.dravivo.casino.ui.initializer

import android.content.Context
import androidx.startup.Initializer
import casino.buildconfig.BuildInfo
import com.dravivo.common.core.common.buildtype.BuildType
import dagger.hilt.android.EntryPointAccessors

class StethoInitializer : Initializer<Unit> {

    /**
     * No dependencies, so this may run before or after any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initStetho(context)
    }

    private fun initStetho(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, StethoDependencies::class.java)
        // Only debug builds run the setup below; other build types do nothing here.
        if (entryPoint.buildConfig.buildType == BuildType.DEBUG) {
            val builder = jd
                .a_2
                .d(context)
                .b(
                    jd.a_2.a(context),
                )
                .c(
                    jd.a_2.b(context),
                )
            jd.a_2.c(builder.a())
        }
    }

    interface StethoDependencies {

        val buildConfig: BuildInfo
    }
}
