/*
 * A WebView that hosts one website and decides per URL whether the page, the native app or an
 * external handler deals with it. URLs with the mailto, bankid, swish or dravivo schemes are
 * blocked and passed to the WebChromeHandler listener. Other URLs go through the Router: matches
 * for the configured screen types stay in the page and are reported to the route-change listener,
 * while other known routes are navigated natively and the page load is stopped. Call configure
 * before navigateTo or routing, and setNativeJsObject before any page loads, because
 * onProgressChanged throws otherwise. Native commands reach the page as scripts run through
 * window.native.api.
 */
package com.dravivo.casino.ui.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.routing.Router
import app.routing.WebChromeHandler
import app.routing.WrapperRoute
import app.util.openUrl
import com.dravivo.casino.ui.webview.BaseWebView
import com.fullstory.FS
import org.json.JSONObject

class WrapperWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseWebView(context, attributeSet, defStyleAttr) {
    /**
     * True from onPageStarted until onPageFinished. In that window every progress event injects
     * window.native again.
     */
    private var loading = false
    /**
     * Script source assigned to window.native. It must be non-null whenever a page is loading, or
     * onProgressChanged throws IllegalStateException.
     */
    private var nativeJsObject: String? = null
    private var websiteListener: WebChromeHandler? = null
    /**
     * Last route matched internally; it can become null when an internal path has no router route.
     * It decides whether the listener fires and what samePage is.
     */
    private var currentRoute: WrapperRoute? = null
    private var internalRouteChangeListener: ((route: WrapperRoute, samePage: Boolean) -> Unit)? =
        null

    private lateinit var baseSiteUrl: String
    private var wrapperRouter: Router? = null
    /**
     * Routes for the screen types given to configure. While empty, routeUrl never routes and
     * returns false.
     */
    private val routes = mutableListOf<WrapperRoute>()

    init {
        setupWebViewClient()
        setupChromeClient()
        setDownloadListener { url, _, _, _, _ ->
            context.openUrl(url)
        }
    }

    private fun callNativeApi(apiCall: String) {
        // apiCall is appended verbatim after window.native.api., so it must be a full JS call
        // expression with its own quoting. The result is discarded.
        evaluateJavascript("window.native.api.$apiCall", null)
    }

    private fun setupChromeClient() {
        setWebChromeClient(object : WebChromeClient() {
            // Remembers the URL already routed, so repeated progress events for one URL call
            // routeUrl only once.
            private var lastUrl: String? = null

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                message: Message?,
            ): Boolean {
                // Hands a fresh WebView back through the transport message. Its PopupWebViewClient
                // routes the popup's first URL with notify set to true and then destroys the
                // popup. Returns true even when message is null.
                message?.let {
                    val popup = WebView(context)

                    FS.setWebViewClient(
                        popup,
                        PopupWebViewClient(
                            popupView = popup,
                            host = this@WrapperWebView,
                        ),
                    )

                    val transport = message.obj as WebView.WebViewTransport
                    transport.webView = popup
                    message.sendToTarget()
                }
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                websiteListener?.onGeolocationPrompt(origin, callback)
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                websiteListener?.onPermissionRequest(request)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, progress 10 and then 50 on the same URL routes only at 10. When the
                // router navigated natively, the page load is stopped so it never renders.
                view.url?.let { url ->
                    if (url != lastUrl) {
                        lastUrl = url
                        val handled = routeUrl(url)
                        // We're not going to render the url as it is handled by the router
                        if (handled) {
                            view.stopLoading()
                        }
                    }
                }
                // A new document starts without the earlier JS globals, so window.native is
                // assigned again on each progress event while loading.
                if (loading) {
                    nativeJsObject.let { jsObject ->
                        if (jsObject != null) {
                            evaluateJavascript("window.native = $jsObject", null)
                        } else {
                            throw IllegalStateException(
                                "Native JS Object must be set using setNativeJsObject()",
                            )
                        }
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?,
            ): Boolean {
                websiteListener?.onShowFileChooser(webView, callback, params)
                // Returning true tells the WebView that the chooser is handled here.
                return true
            }
        })
    }

    private fun setupWebViewClient() {
        FS.setWebViewClient(this, object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loading = false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loading = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest,
            ): Boolean {
                // True cancels the WebView load for the four external schemes. Any other URL, such
                // as https, loads normally.
                return handleExternalScheme(request.url.toString())
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return handleExternalScheme(url)
            }
        })
    }

    /**
     * Matches by case-sensitive prefix. routeUrl passes notify false to classify a URL without
     * sending it to the listener.
     */
    private fun handleExternalScheme(url: String, notify: Boolean = true): Boolean {
        return when {
            url.startsWith("mailto:") -> {
                if (notify) {
                    websiteListener?.onMailToLink(url)
                }
                true
            }

            url.startsWith("bankid:") -> {
                if (notify) {
                    websiteListener?.onBankIdLink(url)
                }
                true
            }

            url.startsWith("swish:") -> {
                if (notify) {
                    websiteListener?.onSwishLink(url)
                }
                true
            }

            url.startsWith("dravivo:") -> {
                if (notify) {
                    websiteListener?.onDravivoLink(url)
                }
                true
            }

            else -> {
                false
            }
        }
    }

    internal fun routeUrl(url: String, notify: Boolean = false): Boolean {
        // We are not routing such requests, but lets pass it to the activity
        if (handleExternalScheme(url, false)) {
            return false
        }
        // With no router, the let yields null, and null == true gives false.
        return wrapperRouter?.let { router ->
            if (routes.isNotEmpty()) {
                // The internal match uses the normalized path, but findRouteByUrl gets the raw
                // url.
                val strippedUrl = router.normalizePath(url)
                val matchesInternalRoute = routes.any { it.matchesPath(strippedUrl) }
                val route = router.findRouteByUrl(url)
                // The listener fires only when the screen type changes. samePage is true when both
                // parent types are equal, including both null. For example, moving from a screen
                // with parent A to another screen with parent A gives samePage = true.
                if (matchesInternalRoute) {
                    if (route != null) {
                        if (currentRoute?.screen?.type != route.screen.type) {
                            internalRouteChangeListener?.invoke(
                                route,
                                currentRoute?.screen?.parent?.type == route.screen.parent?.type,
                            )
                        }
                    }
                    currentRoute = route
                    // We're handling the route internally, so we return false
                    return false
                } else if (notify || route != null) {
                    router.navigate(url)
                    return true
                }
            }
            false
        } == true
    }

    override fun reset() {
        super.reset()
        // Also drops the website listener and the download listener. The WebView and chrome
        // clients stay attached.
        detachJavascriptInterface()
        websiteListener = null
        setDownloadListener(null)
    }

    /**
     * Each call replaces the route list, and it sets the lateinit baseSiteUrl that navigateTo
     * reads.
     */
    fun configure(baseSiteUrl: String, router: Router, vararg screenTypes: ScreenType) {
        this.baseSiteUrl = baseSiteUrl
        this.wrapperRouter = router
        routes.clear()
        routes.addAll(router.findRoutesByScreen(*screenTypes))
    }

    fun navigateTo(url: String) {
        // On the same host as the base site, the page is told to navigate through its JS API, with
        // the URL quoted as a JSON string literal and no full reload. Otherwise the URL is loaded
        // in full with FS tracking. A null current URL is compared as "".
        if (isSameHost(baseSiteUrl, this.url ?: "")) {
            callNativeApi("navigateTo(${JSONObject.quote(url)})")
        } else {
            FS.trackWebView(this)
            loadUrl(url)
        }
    }

    fun refreshLocation() {
        callNativeApi("refreshLocation()")
    }

    fun requestGameLaunch(gameSlug: String) {
        // The slug fills both slug and name inside double quotes, and the image fields use a fixed
        // placeholder.
        callNativeApi(
            "requestGameLaunch({slug: \"$gameSlug\", name: \"$gameSlug\", playForFun: false, backgroundImage: \"NOT_AVAILABLE\", logo: \"NOT_AVAILABLE\"})",
        )
    }

    fun setNativeJsObject(value: String?) {
        nativeJsObject = value
    }

    fun setOnInternalRouteChangeListener(listener: (route: WrapperRoute, samePage: Boolean) -> Unit) {
        internalRouteChangeListener = listener
    }

    fun setSidebarMenuIconVisibility(isVisible: Boolean) {
        callNativeApi("setSidebarMenuIconVisibility($isVisible)")
    }

    fun setTopNavVisibility(isVisible: Boolean) {
        // The boolean picks one of two separate page API calls rather than being passed as an
        // argument.
        callNativeApi(if (isVisible) "restoreTopNav()" else "hideTopNav()")
    }

    fun setWebsiteWebViewListener(listener: WebChromeHandler?) {
        websiteListener = listener
    }

    companion object {
        const val MAX_SCREEN_DEPTH = 8
    }
}
