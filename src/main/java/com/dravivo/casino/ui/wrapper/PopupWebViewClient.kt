package com.dravivo.casino.ui.wrapper

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class PopupWebViewClient(
    private val popupView: WebView,
    private val host: WrapperWebView,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        url?.let { host.routeUrl(url, true) }
        // let's close the popup as nothing else need to happen there
        popupView.destroy()
    }
}
