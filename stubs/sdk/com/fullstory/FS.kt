// A stand-in for the FullStory session-recording SDK, which no registry serves: the calls the app
// makes, recording nothing.
package com.fullstory

import android.app.Application
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.OkHttpClient

object FS {
    @JvmStatic
    fun init(application: Application, base: Context?) {
    }

    @JvmStatic
    fun okhttp_addInterceptors(builder: OkHttpClient.Builder) {
    }

    /** The client is set on the view as it is; nothing is wrapped around it. */
    @JvmStatic
    fun setWebViewClient(webView: WebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    @JvmStatic
    fun trackWebView(webView: WebView) {
    }
}
