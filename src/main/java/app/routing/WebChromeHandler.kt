package app.routing

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Receives mailto:, bankid:, swish: and dravivo: links, file chooser and permission events from a
 * WebView for the screen hosting it.
 */
interface WebChromeHandler {
    fun onMailToLink(mailToAddress: String)
    fun onBankIdLink(bankIdUrl: String)
    fun onDravivoLink(dravivoDeepLink: String)
    fun onSwishLink(swishUrl: String)
    /**
     * All three arguments may be null, so implementations must handle their absence.
     */
    fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?)
    fun onPermissionRequest(request: PermissionRequest)
    fun onGeolocationPrompt(origin: String, callback: GeolocationPermissions.Callback)
}
