/*
 * Hosts a website in a WrapperWebView and connects it to native features: a JavaScript bridge,
 * route tracking, a loading overlay, permissions, file picking, external-app links and live-chat
 * message snackbars. Subclasses supply the web view, the loading view and the internal route hook.
 * onViewCreated injects the native JS object and user agent, attaches the bridge, configures the
 * web view and shows the loading overlay. The bridge listener is set when the web view is attached
 * and cleared in onPause. Bridge callbacks (onRouteChanged, onRouteLoaded, onAppLoaded) drive the
 * overlay and decide between a full load and in-app navigation. Request code 10 marks the image
 * picker, 20 the camera permission and 30 the location permission.
 */
package com.dravivo.casino.ui.wrapper

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.dravivo.casino.R
import com.dravivo.casino.ui.livechat.LiveChat
import livechat.LiveChatClient as LiveChatImpl
import com.dravivo.casino.ui.livechat.LiveChatListener
import com.dravivo.casino.ui.wrapper.nativebridge.NativeBridgeJavascriptInterface
import com.dravivo.casino.ui.wrapper.nativebridge.NativeBridgeListener
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteLoadedResponse
import com.fullstory.FS
import com.google.android.material.snackbar.Snackbar
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel

import app.deviceinfo.AppInfo2 as AppPackageInfoProvider
import casino.env.CasinoEnv
import externalapp.ExternalAppHelper
import json.JsonParser
import app.contract.FeatureToggle as BackPressHandler
import app.permission.PermissionHelper
import app.routing.Router
import app.routing.WebChromeHandler
import app.routing.WrapperRoute
import app.util.openAppSettings
import app.util.pickImage
import app.util.sendEmail
import app.util.showSnackbar
import app.util.gone
import app.util.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

import java.net.URI
import javax.inject.Inject
import kotlin.math.abs

/**
 * Base fragment for web-wrapped screens; the screen types are passed to the web view's configure
 * call, and the two nav flags are written into the injected native JS object.
 */
abstract class WrapperFragment(
    @LayoutRes layoutResId: Int,
    private val supportedScreenTypes: Array<ScreenType>,
    private val showSidebarNav: Boolean,
    private val showTopNav: Boolean,
) : Fragment(layoutResId), NativeBridgeListener, WebChromeHandler, PermissionHelper.PermissionCallback,
    BackPressHandler, LiveChatListener {

    /**
     * Nullable, and every use goes through a safe call, so with a null web view the loading,
     * bridge and back handling steps do nothing.
     */
    abstract val webView: WrapperWebView?

    abstract val loadingView: View?

    abstract fun onInternalRouteChanged(route: WrapperRoute, isPush: Boolean)

    /**
     * Field-injected; these must be set before onViewCreated, because setup reads them and a
     * lateinit read before injection throws.
     */
    @Inject
    lateinit var appPackageInfoProvider: AppPackageInfoProvider

    @Inject
    lateinit var externalAppHelper: ExternalAppHelper

    @Inject
    lateinit var casinoEnv: CasinoEnv

    @Inject
    lateinit var jsonParser: JsonParser

    @Inject
    lateinit var liveChat: LiveChat

    @Inject
    lateinit var wrapperRouter: Router

    /**
     * Created lazily on first attach and then reused across pause and resume; only its listener is
     * swapped. Handler() binds to the looper of the thread that first reads it.
     */
    private val nativeBridge: NativeBridgeJavascriptInterface by lazy {
        NativeBridgeJavascriptInterface(Handler(), jsonParser)
    }

    /**
     * Runs the delayed overlay hide posted by scheduleLoadingHide.
     */
    private val mainHandler by lazy { Handler() }

    /**
     * Set only by onAppLoaded; it selects navigateTo over loadUrl and stops onPause from
     * scheduling a reload.
     */
    private var appLoaded = false
    private var reloadOnResume = false
    /**
     * Guards attachWebView, which both onViewCreated and onResume call, so the interface and
     * listener are set once per attach cycle.
     */
    private var webViewAttached = false
    /**
     * Stays -1 until beginLoading runs; with -1 the elapsed time is larger than 350, so a hide is
     * posted with no delay.
     */
    private var loadStartTime: Long = -1

    /**
     * Holds the page's file chooser callback from onShowFileChooser until onActivityResult answers
     * it for request code 10.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Compared by parent screen type in onRouteChanged and by name in loadWrapperUrlForScreenType.
     */
    private var currentRoute: WrapperRoute? = null
    private var pendingLoadingHide: Runnable? = null

    /**
     * The pending WebView geolocation prompt; set in onGeolocationPrompt and answered and cleared
     * by resolveGeolocation.
     */
    private var geolocationOrigin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null

    /**
     * Set by onWindowInitialized; activity results are forwarded to it before the file-picker
     * handling.
     */
    private var fullChatWindow: ChatWindowView? = null
    private var lastGeoPromptTime: Long = -1

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The JS object and user agent are set before the bridge is attached and the web view is
        // configured.
        injectNativeJsObject()
        appendUserAgent()

        webView?.let { attachWebView(it) }
        webView?.configure(
            casinoEnv.baseUrl,
            wrapperRouter,
            *supportedScreenTypes,
        )

        // Internal route changes reported by the web view go straight to the subclass hook.
        webView?.setOnInternalRouteChangeListener { r, p -> onInternalRouteChanged(r, p) }

        // Shows the overlay and starts the minimum-time clock; the overlay stays up until
        // scheduleLoadingHide runs.
        beginLoading()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // If onViewCreated already attached the web view, this attach call does nothing.
        webView?.let {
            attachWebView(it)
            it.onResume()

            // Reload the website if it had not finished loading before the pause.
            if (reloadOnResume) {
                reloadOnResume = false
                it.reload()
                // History is cleared after the reload, so isEnabled2 finds no back entry from
                // before it.
                it.clearHistory()
            }
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        webView?.let {
            // Detaching clears the bridge listener, so bridge calls no longer reach this fragment
            // while it is paused.
            detachWebView(it)
            it.onPause()
        }

        if (!appLoaded) {
            reloadOnResume = true
        }
    }

    @CallSuper
    override fun onDestroyView() {
        // The web view is reset and destroyed before the superclass tears down the view.
        destroyWebView()
        super.onDestroyView()
    }

    private fun appendUserAgent() {
        webView?.run {
            val userAgentString = settings.userAgentString
            // Appends the package name and version code to the existing agent; for example
            // "Mozilla/5.0 ..." becomes "Mozilla/5.0 ... pkg/42" for version code 42.
            settings.userAgentString = "${userAgentString} ${appPackageInfoProvider.packageName}/${appPackageInfoProvider.versionCode}"
        }
    }

    private fun attachWebView(webView: WrapperWebView) {
        // This block runs only when the flag is false; detachWebView resets the flag so the next
        // onResume attaches again.
        if (!webViewAttached) {
            webViewAttached = true
            nativeBridge.listener = this
            webView.attachJavascriptInterface(casinoEnv.jsInterfaceName, nativeBridge)
            webView.setWebsiteWebViewListener(this)
        }
    }

    private fun detachWebView(webView: WrapperWebView) {
        nativeBridge.listener = null
        webView.detachJavascriptInterface()
        webView.setWebsiteWebViewListener(null)
        webViewAttached = false
    }

    private fun destroyWebView() {
        webView?.reset()
        webView?.destroy()
    }

    override fun onRouteChanged(response: WebsiteRouteChangedResponse) {
        val newRoute = wrapperRouter.findRouteByName(response.id)
        // The overlay is shown only when the parent screen type changes. Two routes under the same
        // parent switch without it. An unknown id gives null, shows nothing and clears
        // currentRoute.
        if (newRoute != null && newRoute.screen.parent?.type != currentRoute?.screen?.parent?.type) {
            beginLoading()
        }
        currentRoute = newRoute
    }

    override fun onRouteLoaded(response: WebsiteRouteLoadedResponse) {
        scheduleLoadingHide()
    }

    protected fun scheduleLoadingHide() {
        // Make sure this only runs after at least 350ms.

        val minLoadingTime = 350L

        // Any earlier pending hide is cancelled, so only the latest scheduled hide runs.
        pendingLoadingHide?.let {
            mainHandler.removeCallbacks(it)
        }

        val timeSinceStart = System.currentTimeMillis() - loadStartTime
        // Started 100 ms ago gives a 250 ms delay; started 500 ms ago gives 0.
        val delay = if (timeSinceStart >= minLoadingTime) 0L else minLoadingTime - timeSinceStart

        pendingLoadingHide = Runnable {
            loadingView?.gone()
            webView?.visible()
        }

        mainHandler.postDelayed(pendingLoadingHide!!, delay)
    }

    protected fun beginLoading() {
        // Hides the page and restarts the clock that scheduleLoadingHide measures against.
        webView?.gone()
        loadingView?.visible()
        loadStartTime = System.currentTimeMillis()
    }

    private fun injectNativeJsObject() {
        // Builds a JS object literal, for example "{ android: true, loaded: false, version: '1.0',
        // ..., nativeNavigation: { showSidebarNav: true, showTopNav: false } }".
        val nativeJs = """{ android: true, loaded: false, version: '${appPackageInfoProvider.versionName}', biometrics: false, nativeLiveChatEnabled: ${liveChat.isEnabled()},""" + // Let web app know live chat enabled
                """nativeNavigation: { showSidebarNav: $showSidebarNav, showTopNav: $showTopNav } }"""

        webView?.setNativeJsObject(nativeJs)
    }

    private fun loadUrlInWebView(url: String) {
        webView?.run {
            // Before onAppLoaded the URL gets a full loadUrl and FullStory tracking. After it,
            // navigateTo is used on the already loaded app.
            if (appLoaded) {
                navigateTo(url)
            } else {
                FS.trackWebView(this)
                loadUrl(url)
            }
        }
    }

    /**
     * Interface method. Called by website when it finished loading.
     */
    final override fun onAppLoaded() {
        // Only a web-side call sets this; it never goes back to false within this fragment.
        appLoaded = true
    }

    protected fun loadWrapperUrl(
        path: String,
        urlPrefix: String? = null,
        parameters: Map<String, String> = emptyMap(),
    ) {
        var newUrl = path

        // Go through all params and see if they need to be replaced
        for ((key, value) in parameters) {
            // Keys are plain text, and String.replace swaps every occurrence; for example
            // "games/{id}" with {"{id}" to "7"} becomes "games/7".
            newUrl = newUrl.replace(key, value)
        }

        // This matches "<prefix>/" as a whole path segment anywhere in the path, not only at the
        // start. With prefix "en", the path "en/games" is used as is. The path "games" becomes
        // baseUrl + "en/games".
        val alreadyContainsPrefix = wrapperRouter.urlPrefixes.any { newUrl.startsWith("$it/") || newUrl.contains("/$it/") }
        // An explicit prefix argument takes precedence over the router's active prefix.
        val routePrefix = urlPrefix ?: wrapperRouter.activeUrlPrefix

        // An empty prefix takes the else branch, giving baseUrl + path. The URI constructor throws
        // URISyntaxException for characters that are illegal in a URI.
        if (routePrefix.isNotEmpty() && !alreadyContainsPrefix) {
            // Prepend the route prefix
            newUrl = URI(casinoEnv.baseUrl + routePrefix + "/" + newUrl).toString()
        } else {
            // Path is used as it is
            newUrl = URI(casinoEnv.baseUrl + newUrl).toString()
        }

        beginLoading()
        loadUrlInWebView(newUrl)
    }

    protected fun loadWrapperUrlForScreenType(
        type: ScreenType,
        urlPrefix: String? = null,
        parameters: Map<String, String> = emptyMap(),
    ) {
        // Throws rather than loading nothing when the router has no route for the type.
        val route = wrapperRouter.findRouteForScreen(type)
            ?: throw IllegalStateException("Route for screen type $type does not exist")

        // Asking for the current route again loads nothing and leaves the overlay as it is.
        if (route.name == currentRoute?.name) {
            return
        }

        loadWrapperUrl(route.default, urlPrefix, parameters)
    }

    fun selectRoute(id: String) {
        // Changes only the tracked route, which affects the next onRouteChanged comparison and the
        // same-route skip; nothing is loaded.
        currentRoute = wrapperRouter.findRouteByName(id)
    }

    protected fun initLiveChat() {
        liveChat.initialize(requireActivity())
        // The chat window listener is registered only when the injected chat is the LiveChatClient
        // implementation.
        if (liveChat is LiveChatImpl) {
            (liveChat as LiveChatImpl).setChatWindowListener(this)
        }
    }

    private fun resolveGeolocation(allow: Boolean) {
        // The callback is invoked only when an origin is pending, with retain false. Both fields
        // are then cleared, so a prompt is answered at most once.
        geolocationOrigin?.let { geolocationCallback?.invoke(it, allow, false) }
        geolocationOrigin = null
        geolocationCallback = null
    }

    override fun onGeolocationPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // Prompts arriving within 10 seconds of the last accepted one are denied.
        val timeSinceLastPrompt = System.currentTimeMillis() - lastGeoPromptTime
        // The timestamp is updated only for an accepted prompt. The first prompt always passes
        // because lastGeoPromptTime starts at -1. A denied prompt's callback is answered at once.
        if (timeSinceLastPrompt < 10_000) {
            callback.invoke(origin, false, false)
            return
        }
        // The origin and callback are kept until a permission result comes back through request
        // code 30.
        lastGeoPromptTime = System.currentTimeMillis()

        geolocationOrigin = origin
        geolocationCallback = callback

        // With the permission already held, the prompt is answered at once; otherwise the answer
        // comes from onPermissionGranted, onPermissionDenied or onPermissionPermanentlyDenied.
        if (PermissionHelper.isPermissionGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Permission granted - allow
            resolveGeolocation(allow = true)
        } else {
            // Permission not granted yet - let's request it
            val title = getString(R.string.permission_rationale_title)
            val msg = getString(R.string.permission_rationale_message)
            val rationaleRes = R.string.location_permission_rationale
            PermissionHelper.requestPermissionWithRationale(
                this,
                30,
                Manifest.permission.ACCESS_FINE_LOCATION,
                dialogTitle = title,
                positiveButtonText = msg,
                message = getString(rationaleRes),
            )
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only camera access is granted, and only when the app holds the camera permission
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE in request.resources) {
            if (PermissionHelper.isPermissionGranted(requireActivity(), Manifest.permission.CAMERA)) {
                // Grants every requested resource, including any others requested together with
                // video capture.
                request.grant(request.resources)
            } else {
                request.deny()
            }
        } else {
            request.deny()
        }
    }

    override fun onMailToLink(mailToAddress: String) {
        // MailTo.parse throws for strings that are not mailto links; the to, subject and body
        // fields are passed to sendEmail.
        val mailTo = MailTo.parse(mailToAddress)
        requireContext().sendEmail(
            email = mailTo.to,
            subject = mailTo.subject,
            text = mailTo.body,
        )
    }

    override fun onCameraPermissionRequested() {
        val activity = requireActivity()
        // When the camera permission is already held, nothing is requested; otherwise the result
        // returns as request code 20.
        if (!PermissionHelper.isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            val title = getString(R.string.permission_rationale_title)
            val msg = getString(R.string.permission_rationale_message)
            val rationaleRes = R.string.camera_permission_rationale
            PermissionHelper.requestPermissionWithRationale(this, 20, Manifest.permission.CAMERA, dialogTitle = title, positiveButtonText = msg, message = getString(rationaleRes))
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ) {
        // Save callback to forward the picked file(s) later
        this.filePathCallback = filePathCallback
        // Request code 10 is what onActivityResult checks to answer filePathCallback.
        pickImage(10)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chat window receives every activity result first, including results from its own
        // file picker.
        fullChatWindow?.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 10 that carries data reaches the page.
        // Any other result for request code 10 answers the page with null.
        if (resultCode == Activity.RESULT_OK && requestCode == 10 && data != null) {
            filePathCallback?.run {
                val uriString: String? = data.dataString
                val clipData: ClipData? = data.clipData
                // Clip items are collected first. A non-null dataString then replaces the list
                // with its single URI. With neither, an empty array is delivered.
                var uriList: MutableList<Uri> = mutableListOf()

                if (clipData != null) {
                    for (item in 0 until clipData.itemCount) {
                        uriList.add(clipData.getItemAt(item).uri)
                    }
                }

                if (uriString != null) {
                    uriList = mutableListOf(Uri.parse(uriString))
                }

                onReceiveValue(uriList.toTypedArray())
                // Clearing the field means each chooser callback is answered once.
                filePathCallback = null
            }
        } else if (requestCode == 10) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    override fun onBankIdLink(bankIdUrl: String) {
        externalAppHelper.openBankId(this, bankIdUrl)
    }

    override fun onSwishLink(swishUrl: String) {
        externalAppHelper.openSwish(this, swishUrl)
    }

    override fun handleUri(uri: Uri?): Boolean {
        Timber.d("LiveChat: handleUri")
        // Returns false for every URI.
        return false
    }

    override fun onWindowInitialized(fullChatWindow: ChatWindowView) {
        Timber.d("LiveChat: onWindowInitialized")
        this.fullChatWindow = fullChatWindow
    }

    override fun onChatWindowVisibilityChanged(visible: Boolean) {
        Timber.d("LiveChat: onChatWindowVisibilityChanged")
    }

    override fun onNewMessage(model: NewMessageModel?, windowVisible: Boolean) {
        Timber.d("LiveChat: onNewMessage")
        // A null message model shows nothing.
        model?.let { showChatSnackbar(Pair(it, windowVisible)) }
    }

    override fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {
        Timber.d("LiveChat: onStartFilePickerActivity")
        // Started from the fragment, so the result comes back to onActivityResult and from there
        // to fullChatWindow.
        intent?.let { startActivityForResult(it, requestCode) }
    }

    override fun onError(errorType: ChatWindowErrorType?, errorCode: Int, errorDescription: String?): Boolean {
        Timber.d("LiveChat: onError")
        // Returns true for every error type and code.
        return true
    }

    override fun onRequestAudioPermissions(permissions: Array<out String>?, requestCode: Int) {
        Timber.d("LiveChat: onRequestAudioPermissions")
    }

    override fun onDravivoLink(dravivoDeepLink: String) {
        // Deep links are not handled by this fragment
    }

    private fun showChatSnackbar(messageAndWindowVisible: Pair<NewMessageModel, Boolean>) {
        // No snackbar is shown while the chat window itself is visible.
        if (messageAndWindowVisible.second) return

        // A fragment with no activity shows nothing.
        val activity = activity ?: return
        val container = activity.findViewById<View>(android.R.id.content)
        val authorName = messageAndWindowVisible.first.author.name
        val messageText = messageAndWindowVisible.first.text

        val snackbar = Snackbar
            .make(
                container,
                buildSnackbarText(authorName, messageText),
                Snackbar.LENGTH_LONG
            )

        snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.live_chat_snackbar_background))

        val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
        // Margins are raw pixel values: 50 on each side and 200 at the bottom.
        params.setMargins(50, 0, 50, 200)
        snackbar.view.layoutParams = params

        val font = ResourcesCompat.getFont(snackbar.context, R.font.app_font)

        snackbar.view.findViewById<TextView>(R.id.snackbar_text).apply {
            setLineSpacing(14.0f, 1.0f)
            typeface = font
        }

        // Swiping the snackbar down dismisses it
        snackbar.view.setOnTouchListener(object : SwipeTouchListener(requireContext()) {
            override fun onSwipeDown() {
                snackbar.dismiss()
            }
        })
        snackbar.setTextColor(ContextCompat.getColor(activity, R.color.live_chat_snackbar_text))
        snackbar.setTextMaxLines(2)
        snackbar.view.findViewById<TextView>(R.id.snackbar_action).apply {
            isAllCaps = false
            typeface = font
        }
        // The action opens the chat window.
        snackbar.setAction(requireContext().getString(R.string.live_chat_open)) {
            liveChat.openChat()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.live_chat_snackbar_action))
        snackbar.show()
    }

    private fun buildSnackbarText(name: String, text: String): SpannableString {
        val snackbarText = SpannableString("$name:\n$text")
        // For name "Ann" and text "Hi" the text is "Ann:\nHi", and the bold span covers 0 to 4,
        // which is "Ann:".
        snackbarText.setSpan(StyleSpan(Typeface.BOLD), 0, name.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return snackbarText
    }

    /**
     * Steps back in web history and returns true when there is history; it returns false with no
     * history or no web view.
     */
    override fun isEnabled2() = webView?.run {
        if (canGoBack()) {
            goBack()
            true
        } else false
    } ?: false

    override fun onPermissionGranted(requestCode: Int, permissions: Array<String>) {
        when (requestCode) {
            // Only code 30 has a grant action; a camera grant (20) needs no further step here. The
            // prompt is answered before refreshLocation runs.
            30 -> {
                resolveGeolocation(allow = true)
                webView?.refreshLocation()
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int, permissions: Array<String>) {
        when (requestCode) {
            // A camera denial only informs the user; no web request is waiting on it.
            20 -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.camera_permission_denied_title)
                    .setMessage(R.string.camera_permission_denied_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            30 -> {
                // The pending prompt is answered with deny before the dialog is shown.
                resolveGeolocation(allow = false)

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.location_permission_denied_title)
                    .setMessage(R.string.location_permission_denied_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    override fun onPermissionPermanentlyDenied(requestCode: Int, permissions: Array<String>) {
        when (requestCode) {
            20 -> {
                requireActivity().showSnackbar(
                    textId = R.string.camera_permission_permanently_denied,
                    length = Snackbar.LENGTH_LONG,
                ) {
                    it.setAction(getString(R.string.open_settings)) {
                        requireActivity().openAppSettings()
                    }
                }
            }
            30 -> {
                // A permanent location denial also answers the pending prompt with deny, then
                // offers app settings.
                resolveGeolocation(allow = false)
                requireActivity().showSnackbar(
                    textId = R.string.location_permission_permanently_denied,
                    length = Snackbar.LENGTH_LONG,
                ) {
                    it.setAction(getString(R.string.open_settings)) {
                        requireActivity().openAppSettings()
                    }
                }
            }
        }
    }

    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Sends the raw result to PermissionHelper, which calls back onPermissionGranted,
        // onPermissionDenied or onPermissionPermanentlyDenied on this fragment.
        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults, this)
    }

    companion object {}

    /**
     * Turns flings into swipe callbacks through a GestureDetector. Up and down are open for
     * overriding; left and right are final no-ops.
     */
    open class SwipeTouchListener(ctx: Context) : View.OnTouchListener {
        private val gestureDetector = GestureDetector(ctx, GestureListener())

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        open fun onSwipeUp() {}

        open fun onSwipeDown() {}

        fun onSwipeLeft() {}

        fun onSwipeRight() {}

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

            /**
             * Returning true from onDown lets GestureDetector go on to deliver the fling for the
             * same gesture.
             */
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                var result = false
                try {
                    // A null first event throws here; the exception is caught and the fling
                    // returns false.
                    val diffY = e2.y - e1!!.y
                    val diffX = e2.x - e1.x
                    // Swipes need more than 100 px distance and 100 px/s velocity
                    if (abs(diffX.toDouble()) > abs(diffY.toDouble())) {
                        if (abs(diffX.toDouble()) > 100.0 && abs(velocityX.toDouble()) > 100.0) {
                            if (diffX > 0) onSwipeRight() else onSwipeLeft()
                        }
                    } else {
                        if (abs(diffY.toDouble()) > 100.0 && abs(velocityY.toDouble()) > 100.0) {
                            if (diffY > 0) onSwipeDown() else onSwipeUp()
                        }
                    }
                    // True whenever no exception occurred, even when no threshold was met and no
                    // swipe fired.
                    result = true
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return result
            }
        }
    }
}
