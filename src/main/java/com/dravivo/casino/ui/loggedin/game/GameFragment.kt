/*
 * Shows a game page in a web view and links it to native code through a JavaScript bridge, which
 * reports wins, level-ups, route changes and page load back to this fragment. When the view is
 * created, the view model is asked to load the game URL, and the game data it publishes is passed
 * to the web view's loadGame. The bridge is attached in onViewCreated and onResume and detached in
 * onPause, with a flag so it is attached only once. Leaving the view destroys the web view and
 * restores portrait orientation and immersive mode.
 */
package com.dravivo.casino.ui.loggedin.game

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dravivo.casino.R
import ui.binding.GameBinding
import com.dravivo.casino.ui.dialog.appreview.AppReviewBottomSheetFragment
import com.dravivo.casino.ui.loggedin.game.webview.DravivoGameWebView
import com.dravivo.casino.ui.wrapper.nativebridge.NativeBridgeJavascriptInterface
import com.dravivo.casino.ui.wrapper.nativebridge.NativeBridgeListener
import com.dravivo.common.casino.data.model.wrapper.WebsiteBigWinEventResponse
import com.dravivo.common.casino.data.model.wrapper.WebsitePlayerLevelUpResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse
import com.fullstory.FS
import dagger.hilt.android.AndroidEntryPoint
import app.deviceinfo.AppInfo2 as AppInfo
import casino.env.CasinoEnv
import app.events.ErrorReporter
import javax.inject.Inject
import json.JsonParser
import app.review.AppReviewTrigger
import app.routing.Router
import app.util.hideSystemBars
import app.util.observeData
import app.util.observeEvent
import app.util.setImmersiveMode
import app.util.setPortraitOrientation
import app.util.unlockOrientation
import viewbinding.viewBinding
import app.util.hide
import app.util.show

@AndroidEntryPoint
class GameFragment : Hilt_GameFragment(R.layout.fragment_game), ErrorReporter, NativeBridgeListener {

    private val binding: GameBinding by viewBinding(GameBinding::bind)

    private val viewModel: GameFragmentViewModel by viewModels()
    private val sharedViewModel: GameSharedViewModel by activityViewModels()

    /**
     * Lazy, so the injected jsonParser is set before first use; Handler() takes the looper of the
     * thread that first reads this, here the main thread during onViewCreated.
     */
    private val nativeBridge: NativeBridgeJavascriptInterface by lazy {
        NativeBridgeJavascriptInterface(Handler(), jsonParser)
    }

    private val args: GameFragmentArgs by navArgs()
    private lateinit var appReviewBottomSheet: AppReviewBottomSheetFragment
    private lateinit var gameId: String
    private lateinit var gameUrl: String
    private var userAgentOverride: String? = null

    /**
     * Both onViewCreated and onResume call attachWebView on first display, so this flag stops the
     * interface being attached twice.
     */
    private var isWebViewAttached = false
    /**
     * Set in onPause only while appLoaded is still false, and read once by the next onResume.
     */
    private var reloadOnResume = false
    private var appLoaded = false
    private var hideSystemBarsOnResume = false

    @Inject
    lateinit var appPackageInfoProvider: AppInfo

    @Inject
    lateinit var jsonParser: JsonParser

    @Inject
    lateinit var casinoEnv: CasinoEnv

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var wrapperRouter: Router

    private fun attachWebView(webView: DravivoGameWebView) {
        if (!isWebViewAttached) {
            isWebViewAttached = true
            nativeBridge.listener = this
            webView.attachJavascriptInterface(casinoEnv.jsInterfaceName, nativeBridge)
        }
    }

    /**
     * Runs without a check and clears the flag, so the next onResume attaches the bridge again.
     */
    private fun detachWebView(webView: DravivoGameWebView) {
        nativeBridge.listener = null
        webView.detachJavascriptInterface()
        isWebViewAttached = false
    }

    private fun observeViewModel() {
        viewModel.uiState.observeData(viewLifecycleOwner) { uiState ->
            if (uiState.showLoadingIndicator) {
                binding.loader.root.show()
            } else {
                binding.loader.root.hide()
            }
        }

        // Each game data emission loads the game URL together with the site URL and URL matchers
        // into the web view.
        viewModel.gameData.observeEvent(viewLifecycleOwner) { gameData ->
            binding.gameWebView.loadGame(gameData.gameUrl, gameData.siteUrl, gameData.gameUrlMatchers)
        }
    }

    override fun onWinEvent(response: WebsiteBigWinEventResponse) {
        sharedViewModel.postGameEvent(AppReviewTrigger.BigWinEvent(response))
    }

    override fun onAppLoaded() {
        appLoaded = true
    }

    override fun onRouteChanged(response: WebsiteRouteChangedResponse) {
        // If the route id matches a known wrapper route, it navigates natively with an empty URL
        // and the route change attached; otherwise the listener's default handling runs.
        wrapperRouter.findRouteByName(response.id)?.let {
            sharedViewModel.navigateTo(GameNavigable(gameId, "", isInternal = true, internalRouteChanged = response))
        } ?: super.onRouteChanged(response)
    }

    override fun onPlayerLevelUp(response: WebsitePlayerLevelUpResponse) {
        sharedViewModel.postGameEvent(AppReviewTrigger.LevelUpTrigger(response))
    }

    override fun reset() {
        viewModel.hideLoading()
    }

    /**
     * Warnings and errors both navigate with the failing URL: warnings as internal, errors as not
     * internal.
     */
    override fun reportWarning(url: String) {
        sharedViewModel.navigateTo(GameNavigable(gameId, url, isInternal = true))
    }

    override fun reportError(url: String) {
        sharedViewModel.navigateTo(GameNavigable(gameId, url, isInternal = false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the lateinit fields before onViewCreated reads gameUrl and before the bridge
        // callbacks read gameId.
        args.let {
            gameId = it.gameId
            gameUrl = it.gameUrl
            userAgentOverride = it.userAgentOverride
        }
    }

    override fun onDestroyView() {
        // The web view is torn down before super.onDestroyView, while the binding can still reach
        // it, and a blank page replaces the game before destroy.
        binding.gameWebView.run {
            FS.trackWebView(this)
            loadUrl("about:blank")
            clearCache(false)
            removeAllViews()
            destroyDrawingCache()
            destroy()
        }
        // Reverses the steps of onViewCreated: bar hiding on resume, orientation unlock and the
        // shared loading state.
        hideSystemBarsOnResume = false
        setImmersiveMode(true)
        requireActivity().setPortraitOrientation()
        sharedViewModel.setLoadingState(shouldLoad = false)

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.gameWebView.run {
            detachWebView(this)
            onPause()
        }
        // Example: if the app pauses before the page calls onAppLoaded, this becomes true, and the
        // next onResume reloads the page and clears its back history.
        if (!appLoaded) {
            reloadOnResume = true
        }
    }

    override fun onResume() {
        super.onResume()

        binding.gameWebView.run {
            attachWebView(this)
            onResume()
            if (reloadOnResume) {
                reloadOnResume = false
                reload()
                clearHistory()
            }
        }
        if (hideSystemBarsOnResume) {
            hideSystemBars()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadGame(gameUrl)
        sharedViewModel.setLoadingState(shouldLoad = true)
        binding.gameWebView.run {
            attachWebView(this)

            // The user agent changes only when the navigation argument gives one; otherwise the
            // web view keeps its default.
            userAgentOverride?.let { settings.userAgentString = it }

            // Gives the page an object literal with a platform flag and the app's version name.
            setNativeJsObject("{ android: true, version: '${appPackageInfoProvider.versionName}' }")
            setListener(this@GameFragment)
        }

        appReviewBottomSheet = activity?.let {
            // Created through the injected FragmentFactory, so it is built the same way as other
            // fragments from that factory.
            fragmentFactory.instantiate(it.classLoader, AppReviewBottomSheetFragment::class.java.name)
        } as AppReviewBottomSheetFragment

        // Later resumes hide the system bars again until onDestroyView clears this flag.
        hideSystemBarsOnResume = true
        hideSystemBars()
        requireActivity().unlockOrientation()

        observeViewModel()
    }

    companion object
}
