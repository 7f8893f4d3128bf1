/*
 * Hosts a game in a WebView and keeps navigation inside it: links on the site's host that match
 * none of the game patterns are reported to the listener as warnings and are not loaded. Pop-up
 * windows get a throwaway WebView that reports its first URL, a warning for the site's host and an
 * error otherwise, and then destroys itself. After each finished page the stored native object
 * string is assigned to window.native and the listener is reset. loadGame must run before any
 * navigation callback, because those callbacks read the lateinit fields it sets.
 */
package com.dravivo.casino.ui.loggedin.game.webview

import android.content.Context
import android.graphics.Bitmap
import android.os.Message
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravivo.casino.ui.webview.BaseWebView
import com.fullstory.FS
import app.events.ErrorReporter

class DravivoGameWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWebView(context, attrs, defStyleAttr) {
    /**
     * Lateinit: a navigation callback that runs before loadGame throws
     * UninitializedPropertyAccessException here.
     */
    private lateinit var siteUrl: String

    /**
     * A pattern found anywhere in the URL counts, because matching uses containsMatchIn rather
     * than a full match.
     */
    private lateinit var gameUrlMatchers: Set<Regex>

    private var listener: ErrorReporter? = null

    /**
     * Inserted verbatim as JavaScript source, so a null value produces "window.native = null".
     */
    private var nativeJsObject: String? = null

    init {
        setupWebClients()
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }

    // Site links that are not game links are handed to the listener instead of being loaded here.
    private fun handleNavigation(url: String): Boolean {
        // Example: with the site host equal to the URL's host and no matcher hit, this returns
        // true and the page is not loaded; returning false lets the WebView load it.
        return if (isSameHost(siteUrl, url) && !matchesGameUrl(url)) {
            listener?.reportWarning(url)
            true
        } else {
            false
        }
    }

    /**
     * An empty set never matches, so every same-host link is intercepted.
     */
    private fun matchesGameUrl(url: String) = gameUrlMatchers.any { it.containsMatchIn(url) }

    private fun setupWebClients() {
        FS.setWebViewClient(this, object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Runs on every finished page, so window.native is set again after each load.
                evaluateJavascript("window.native = $nativeJsObject", null)
                listener?.reset()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean = handleNavigation(request.url.toString())

            // The older callback is routed to the same check, so both API paths behave alike.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleNavigation(url)
            }
        })

        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // This view is not added to any layout; it exists only to catch the pop-up's first
                // navigation.
                val webView = WebView(view.context)
                FS.setWebViewClient(webView, object : WebViewClient() {
                    private fun handleUrl(url: String): Boolean {
                        if (isSameHost(siteUrl, url)) {
                            listener?.reportWarning(url)
                        } else {
                            listener?.reportError(url)
                        }
                        // Destroyed after its first URL, and returning true means the pop-up never
                        // loads anything.
                        webView.destroy()
                        return true
                    }

                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                        return handleUrl(url)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        return handleUrl(request.url.toString())
                    }
                })

                (resultMsg.obj as WebView.WebViewTransport).webView = webView
                // Hands the new view to the page that asked for the window; returning true tells
                // WebView that a window was created.
                resultMsg.sendToTarget()
                return true
            }
        }
    }

    /**
     * Both fields are set before loadUrl, so the callbacks triggered by the load can read them.
     */
    fun loadGame(gameUrl: String, siteUrl: String, gameUrlMatchers: Set<Regex>) {
        this.siteUrl = siteUrl
        this.gameUrlMatchers = gameUrlMatchers
        FS.trackWebView(this)
        loadUrl(gameUrl)
    }

    fun setListener(listener: ErrorReporter) {
        this.listener = listener
    }

    fun setNativeJsObject(nativeJsObject: String?) {
        this.nativeJsObject = nativeJsObject
    }
}
