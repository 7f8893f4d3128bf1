package app.routing

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Receives title, page, resource, file chooser and permission events from a WebView for the screen
 * hosting it.
 */
interface WebChromeHandler {
    fun onReceivedTitle(title: String)
    fun onPageStarted(url: String)
    fun onPageFinished(url: String)
    fun onLoadResource(url: String)
    /**
     * All three arguments may be null, so implementations must handle their absence.
     */
    fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?)
    fun onPermissionRequest(request: PermissionRequest)
    fun onGeolocationPrompt(origin: String, callback: GeolocationPermissions.Callback)
}
