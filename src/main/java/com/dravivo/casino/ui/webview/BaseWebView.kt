package com.dravivo.casino.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Base of the app's web views: scripts, storage and pop-up windows on, one named JavaScript
 * interface at a time, and a reset to a blank page.
 */
@SuppressLint("SetJavaScriptEnabled")
open class BaseWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    WebView(context, attrs, defStyleAttr) {

    private var jsInterfaceName: String? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(true)
    }

    @SuppressLint("JavascriptInterface")
    fun attachJavascriptInterface(name: String, jsInterface: Any) {
        detachJavascriptInterface()
        jsInterfaceName = name
        addJavascriptInterface(jsInterface, name)
    }

    fun detachJavascriptInterface() {
        jsInterfaceName?.let { removeJavascriptInterface(it) }
        jsInterfaceName = null
    }

    fun isSameHost(firstUrl: String, secondUrl: String): Boolean =
        Uri.parse(firstUrl).host == Uri.parse(secondUrl).host

    open fun reset() {
        stopLoading()
        loadUrl("about:blank")
        clearHistory()
    }
}
