/*
 * Sets WebView's process-wide contents-debugging flag at startup from the build type read out of
 * Hilt's BuildInfo.
 */
package com.dravivo.casino.ui.initializer

import android.content.Context
import android.webkit.WebView
import androidx.startup.Initializer
import casino.buildconfig.BuildInfo
import com.dravivo.common.core.common.buildtype.BuildType
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class WebViewInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initWebView(context)
    }

    private fun initWebView(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, WebViewDependencies::class.java)
        // The flag is true only for DEBUG builds and is explicitly set to false for every other
        // build type, so remote inspection of WebView content is off outside debug.
        WebView.setWebContentsDebuggingEnabled(entryPoint.buildConfig.buildType == BuildType.DEBUG)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WebViewDependencies {

        val buildConfig: BuildInfo
    }
}
