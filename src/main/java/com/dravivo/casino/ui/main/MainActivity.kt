/*
 * Hosts the nav host and turns LiveData events from MainViewModel and from the shared
 * authentication, logged-out, logged-in and updater view models into navigation actions or calls
 * back into MainViewModel. onCreate inflates the layout with the launch intent's data held aside,
 * then passes any deep link to MainViewModel and registers the observers, so the binding and the
 * lazy navigator are used only after setContentView. Network state drives two things: the status
 * bar style, which is saved and restored through a pair of fields, and whether back finishes the
 * task. Games widget work is scheduled after logins, after resets, and on stop while
 * authenticated.
 */
package com.dravivo.casino.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.contract.FeatureToggle
import app.routing.Router
import app.ui.widget.WindowBackgrounds
import app.util.isLightStatusBar
import app.util.observe
import app.util.setStatusBarColorAndStyle
import app.util.setStatusBarColorAttr
import com.dravivo.casino.ui.loggedin.LoggedInSharedViewModel
import com.dravivo.casino.ui.loggedout.LoggedOutSharedViewModel
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel
import com.dravivo.feature.updater.presentation.UpdaterSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import feature.flags.FeatureManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Ids as IdRes
import navigation.NavigationActions
import navigation.ThemeRes
import ui.binding.LayoutFrameBinding

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object

    @Inject
    lateinit var wrapperRouter: Router

    private lateinit var binding: LayoutFrameBinding
    /**
     * The view models come from viewModels(), so they are scoped to this activity and kept across
     * configuration changes.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val authenticationViewModel: AuthenticationSharedViewModel by viewModels()
    private val loggedOutViewModel: LoggedOutSharedViewModel by viewModels()
    private val loggedInViewModel: LoggedInSharedViewModel by viewModels()
    private val updaterViewModel: UpdaterSharedViewModel by viewModels()

    /**
     * Set only between saveIntentData and restoreIntentData inside onCreate, and null at all other
     * times.
     */
    private var pendingDeepLinkData: Uri? = null

    /**
     * True while the last observed network value was false, in which case back closes the whole
     * task instead of navigating.
     */
    private var finishOnBack = false
    /**
     * Resolved on first access. The first access happens in an observer callback after
     * setContentView has put the nav host in place, because findNavController fails when the view
     * is absent.
     */
    private val navigator by lazy { findNavController(IdRes.navHostFragment) }

    // Store the color and style when applying transparent styling,
    // so they can be restored afterwards
    private var savedStatusBarColor: Int? = null
    private var savedLightStatusBars = false

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Puts back the saved colour and light-icons flag, then clears them so a later transparent
     * call saves fresh values. If nothing was saved, the status bar is left alone, but the
     * included root's background is restored either way.
     */
    private fun restoreWindowStyle() {
        savedStatusBarColor?.let { originalColor ->
            setStatusBarColorAndStyle(originalColor, savedLightStatusBars)
            savedStatusBarColor = null
            savedLightStatusBars = false
        }
        WindowBackgrounds.restore(binding.included.root)
    }

    /**
     * Registered once from onCreate. Each observer maps one MainViewModel event to a navigation
     * action or a window change.
     */
    private fun observeMainViewModel() {
        observe(mainViewModel.networkLiveData, this) {
            // Example: a false value sets finishOnBack to true and reports the disconnect, and a
            // later true clears it and reports the reconnect.
            finishOnBack = !it
            if (it) {
                mainViewModel.handleNetworkConnected()
            } else {
                mainViewModel.onNetworkDisconnected()
            }
        }
        observe(mainViewModel.getLoginRequired(), this) {
            navigator.navigate(NavigationActions.openLogin())
        }
        observe(mainViewModel.getLogoutRequired(), this) {
            navigator.navigate(NavigationActions.toLogoutPrompt())
        }
        observe(mainViewModel.getSessionSummary(), this) {
            navigator.navigate(NavigationActions.showSessionSummary(it))
        }
        observe(mainViewModel.getUrlRedirect(), this) { deepLinkUrl ->
            navigator.navigate(NavigationActions.openDeepLink(deepLinkUrl))
        }
        observe(mainViewModel.getRefreshRequested(), this) {
            navigator.navigate(NavigationActions.signUp())
        }
        observe(mainViewModel.getAttributionParams(), this) {
            navigator.navigate(NavigationActions.signUp(it.urlParameters))
        }
        observe(mainViewModel.getUpdateData(), this) {
            navigator.navigate(NavigationActions.showUpdater(it))
        }
        observe(mainViewModel.getCountryNotSupported(), this) {
            navigator.navigate(NavigationActions.toCountryNotSupported())
        }
        observe(mainViewModel.getSessionExpired(), this) {
            navigator.navigate(NavigationActions.toSessionExpired())
        }
        observe(mainViewModel.getTokenExpired(), this) {
            navigator.navigate(NavigationActions.toLogout())
        }
        observe(mainViewModel.getNetworkErrorEvent(), this) {
            navigator.navigate(NavigationActions.toNetworkError())
        }
        observe(mainViewModel.getSignedOut(), this) {
            navigator.navigate(NavigationActions.toSignedOut())
        }
        // A connected value makes the window transparent, and a disconnected value restores the
        // saved style.
        observe(mainViewModel.getNetworkConnected(), this) { networkConnected ->
            if (networkConnected) {
                applyTransparentWindowStyle()
            } else {
                restoreWindowStyle()
            }
        }
        // Replaces the router's routes and URL prefixes with mutable copies of the published
        // lists, then selects the active prefix.
        observe(mainViewModel.getWebTrackingId(), this) { routes ->
            wrapperRouter.setRoutes(routes.routes.toMutableList())
            wrapperRouter.setUrlPrefixes(routes.allUrlPrefixes.toMutableList())
            wrapperRouter.setActiveUrlPrefix(routes.activeUrlPrefix)
        }
    }

    private fun observeSharedViewModels() {
        observe(authenticationViewModel.attributionData, this) {
            mainViewModel.setAttributionData(it)
        }
        observe(authenticationViewModel.signUpEvent, this) {
            mainViewModel.requestWidgetRefresh()
        }
        observe(authenticationViewModel.loginEvent, this) {
            mainViewModel.emitNetworkError()
        }
        observe(authenticationViewModel.logoutEvent, this) {
            navigator.navigate(NavigationActions.toLogout())
        }
        observe(authenticationViewModel.loggedInUser, this) {
            // The coroutine runs its steps in order, so widget work is scheduled only after
            // handlePlayerAuthenticated returns, and lifecycleScope cancels it if the activity is
            // destroyed first.
            lifecycleScope.launch {
                mainViewModel.handlePlayerAuthenticated(
                    token = it.id,
                    email = it.email,
                    userId = it.username,
                    sessionToken = it.marketCode,
                    deviceId = it.password,
                    newSessionId = it.sessionId,
                    trackingId = it.refreshToken,
                )
                mainViewModel.scheduleGamesWidgetWork(applicationContext, true)
            }
        }
        observe(loggedOutViewModel.loginResponse, this) {
            lifecycleScope.launch {
                mainViewModel.handlePlayerAuthenticatedFromWeb(it)
                mainViewModel.scheduleGamesWidgetWork(applicationContext, true)
            }
        }
        observe(loggedInViewModel.refreshEvent, this) {
            mainViewModel.logoutAndPromptLogin()
        }
        observe(loggedInViewModel.resetEvent, this) {
            mainViewModel.scheduleGamesWidgetWork(applicationContext, false)
        }

        // Marks the authentication view model as logged in before opening the login screen.
        loggedOutViewModel.signal.observe(this@MainActivity) {
            authenticationViewModel.loggedIn = true
            navigator.navigate(NavigationActions.openLogin())
        }
        observe(updaterViewModel.updateEvent, this) {
            mainViewModel.skipUpdater()
        }
    }

    /**
     * Moves the launch intent's data aside and clears it, so nothing that reads the intent while
     * the layout inflates sees the uri.
     */
    private fun saveIntentData() {
        pendingDeepLinkData = intent.data
        intent.data = null
    }

    /**
     * Must follow saveIntentData. Otherwise the intent's data would be overwritten with null.
     */
    private fun restoreIntentData() {
        intent.data = pendingDeepLinkData
        pendingDeepLinkData = null
    }

    private fun applyTransparentWindowStyle() {
        // The original status bar values are saved before being overwritten, unless already saved,
        // so restoreWindowStyle can put them back.
        if (savedStatusBarColor == null) {
            savedStatusBarColor = window.statusBarColor
            savedLightStatusBars = isLightStatusBar()
        }
        // Example: a second call keeps the first saved colour, because it skips the save while
        // savedStatusBarColor is non-null.
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        WindowBackgrounds.makeTransparent(binding.included.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the inflated views pick it up.
        setTheme(ThemeRes.Main)
        // The saved state is not passed to the superclass, so after recreation fragments are not
        // restored from the bundle.
        super.onCreate(null)
        saveIntentData()
        binding = LayoutFrameBinding.inflate(layoutInflater)

        setContentView(binding.root)

        restoreIntentData()
        // Runs after the data is restored, so a link in the launch intent reaches MainViewModel
        // through this path.
        handleDeepLink(intent)

        observeMainViewModel()
        observeSharedViewModels()
    }

    private fun handleDeepLink(intent: Intent) {
        // The data uri takes precedence over the deeplink_url extra, and null or empty values are
        // ignored.
        val deepLinkUrl = intent.dataString ?: intent.getStringExtra("deeplink_url")
        if (!deepLinkUrl.isNullOrEmpty()) {
            mainViewModel.onUrlReceived(deepLinkUrl)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Reads the link from the new intent passed in.
        handleDeepLink(intent)
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        mainViewModel.touchSession()
    }

    override fun onStop() {
        super.onStop()
        // Widget work is scheduled on stop only for an authenticated user.
        if (mainViewModel.isAuthenticated) {
            mainViewModel.scheduleGamesWidgetWork(applicationContext, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With the network down, back finishes every activity in the task; otherwise the nav
        // host's visible child fragment may consume it.
        when {
            finishOnBack -> {
                finishAffinity()
            }
            // Let the current child fragment handle the back press if it implements FeatureToggle
            else -> {
                // Get the nav host fragment and its last child fragment
                val navHost = supportFragmentManager.findFragmentById(IdRes.navHostFragment)
                val currentChildFragment = navHost?.childFragmentManager?.fragments?.lastOrNull()

                // Check whether the current child fragment consumes the back press
                val shouldConsumeBackPress = (currentChildFragment as? FeatureToggle)
                    ?.isEnabled2() == true

                // A null nav host, no child fragment, a child that is not a FeatureToggle, or
                // isEnabled2 returning false all fall through to the default back handling.
                if (!shouldConsumeBackPress) {
                    super.onBackPressed()
                }
            }
        }
    }
}
