/*
 * Coordinates the main screen's startup, login state and deep-link routing, posting each outcome
 * as an Event on its own LiveData for the screen to observe. A network connection starts launch
 * checks, which load routes for a locale and then route the result through handleSessionEvent. A
 * passed check leads to checkCountrySupported, which marks checks passed and replays any URL that
 * arrived earlier. Login handlers store the session id, start live chat, update the stored session
 * and reload routes. clearUserAuthentication resets the authenticated flag, may post a session
 * summary and reloads routes for the configured market code. The flags launchChecksPassed and
 * authenticated and the two pending URL fields are shared by these paths and decide how incoming
 * URLs are handled.
 */
package com.dravivo.casino.ui.main

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.tracking.api.AttributionData
import com.dravivo.casino.domain.usecase.SessionSummary
import com.dravivo.casino.ui.widget.games.data.GamesWidgetLogoutWorker
import com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker
import com.dravivo.common.casino.data.model.wrapper.WebsiteLoginResponse
import com.dravivo.feature.updater.presentation.updater.UpdateData
import app.configuration.AppConfiguration
import casino.env.CasinoEnv
import event.Event
import app.util.exhaustive
import app.util.removeSessionCookies
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.network.NetworkStateLiveData
import app.auth2.LoginSessionStore
import startup.LaunchCheckResult
import app.casino.tracking.GetSessionSummaryUseCase
import app.casino.tracking.LiveChatUseCase
import app.casino.tracking.LogoutHandler
import app.casino.tracking.NativePayAndPlayCookieCleaner
import app.casino.tracking.PerformLaunchChecksUseCase
import app.casino.tracking.RouteLoadResult
import app.casino.tracking.RoutesUseCase
import app.casino.tracking.SessionCookieWriter
import app.casino.tracking.SessionLoginMethodUseCase
import app.casino.tracking.SessionSummaryState
import app.casino.tracking.TouchSessionUseCase
import app.casino.tracking.TrackingCookieSync
import app.casino.tracking.UserSessionUpdater

/**
 * Collaborators are injected through the constructor; networkLiveData is the only public one and
 * is exposed directly to observers.
 */
class MainViewModel(
    val networkLiveData: NetworkStateLiveData,
    private val appConfiguration: AppConfiguration,
    private val casinoEnv: CasinoEnv,
    private val sessionManager: LoginSessionStore,
    private val setAvailableLoginMethodsUseCase: SessionLoginMethodUseCase,
    private val performLaunchChecksUseCase: PerformLaunchChecksUseCase,
    private val touchSessionUseCase: TouchSessionUseCase,
    private val handleAuthenticatedUseCase: UserSessionUpdater,
    private val handleUnauthenticatedUseCase: LogoutHandler,
    private val getSessionSummaryUseCase: GetSessionSummaryUseCase,
    private val grabWebViewTrackingIdCookieUseCase: TrackingCookieSync,
    private val setApiDravivoCommonCookieUseCase: SessionCookieWriter,
    private val getRoutesUseCase: RoutesUseCase,
    private val setUpNativeLiveChatUseCase: LiveChatUseCase,
    private val setPayAndPlayCookie: NativePayAndPlayCookieCleaner,
) : ViewModel() {

    /**
     * Assigned only in handlePlayerAuthenticated; showSessionSummaryIfNecessary reads it, and
     * shows no summary while it is null (no login in this process).
     */
    private var sessionId: String? = null

    /**
     * Stays false until checkCountrySupported takes its available branch. While false, each
     * handleNetworkConnected call starts another launch check, and onUrlReceived parks URLs in
     * pendingUrl.
     */
    private var launchChecksPassed = false
    /**
     * Set true at the end of a login in handlePlayerAuthenticated and false in
     * clearUserAuthentication; touchSession and onUrlReceived both branch on it.
     */
    private var authenticated = false
    /**
     * Holds the URL that arrived before launch checks passed; a later URL overwrites it, so only
     * the last one is replayed.
     */
    private var pendingUrl: String? = null
    /**
     * URL held back with a login prompt in onUrlReceived, replayed once handlePlayerAuthenticated
     * finishes.
     */
    private var pendingRedirectUrl: String? = null
    /**
     * Checked by isUrlExcluded with contains, so a match anywhere in the URL counts.
     */
    private val excludedUrlPatterns = arrayOf(
        "change-password",
    )

    /**
     * Each stream carries Event wrappers; the matching getter below exposes it to observers as
     * read-only LiveData.
     */
    private val loginRequired = MutableLiveData<Event<Any>>()
    private val urlRedirect = MutableLiveData<Event<String>>()
    private val refreshRequested = MutableLiveData<Event<Any>>()
    private val attributionParams = MutableLiveData<Event<WrapperData>>()
    private val updateData = MutableLiveData<Event<UpdateData>>()
    private val countryNotSupported = MutableLiveData<Event<Any>>()
    private val sessionExpired = MutableLiveData<Event<Any>>()
    private val logoutRequired = MutableLiveData<Event<Any>>()
    private val sessionSummary = MutableLiveData<Event<SessionSummary>>()
    private val tokenExpired = MutableLiveData<Event<Any>>()
    private val networkErrorEvent = MutableLiveData<Event<Any>>()
    private val networkConnected = MutableLiveData<Event<Boolean>>()
    private val signedOut = MutableLiveData<Event<Any>>()
    private val webTrackingId = MutableLiveData<Event<RoutesData>>()

    val isAuthenticated: Boolean
        get() = authenticated

    fun getWebTrackingId(): LiveData<Event<RoutesData>> = webTrackingId
    fun getLoginRequired(): LiveData<Event<Any>> = loginRequired
    fun getRefreshRequested(): LiveData<Event<Any>> = refreshRequested
    fun getCountryNotSupported(): LiveData<Event<Any>> = countryNotSupported
    fun getSessionExpired(): LiveData<Event<Any>> = sessionExpired
    fun getNetworkErrorEvent(): LiveData<Event<Any>> = networkErrorEvent
    fun getTokenExpired(): LiveData<Event<Any>> = tokenExpired
    fun getUrlRedirect(): LiveData<Event<String>> = urlRedirect
    fun getSignedOut(): LiveData<Event<Any>> = signedOut
    fun getNetworkConnected(): LiveData<Event<Boolean>> = networkConnected
    fun getLogoutRequired(): LiveData<Event<Any>> = logoutRequired
    fun getSessionSummary(): LiveData<Event<SessionSummary>> = sessionSummary
    fun getAttributionParams(): LiveData<Event<WrapperData>> = attributionParams
    fun getUpdateData(): LiveData<Event<UpdateData>> = updateData

    /**
     * Posts Event(false) to networkConnected and, until checks have passed, runs a launch check in
     * viewModelScope. Routes are loaded before handleSessionEvent, so webTrackingId or
     * tokenExpired is posted before the stream for the check result.
     */
    fun handleNetworkConnected() {
        networkConnected.value = Event(false)
        if (!launchChecksPassed) {
            viewModelScope.launch {
                val result = performLaunchChecksUseCase.performLaunchChecks()
                // MaintenanceMode loads no routes and skips handleSessionEvent; the signedOut
                // observer handles it.
                if (result is LaunchCheckResult.MaintenanceMode) {
                    signedOut.value = Event(Any())
                } else {
                    when (result) {
                        is LaunchCheckResult.Passed, is LaunchCheckResult.UpdateAvailable -> getRoutes(casinoEnv.marketCode)
                        else -> getRoutes("___en")
                    }

                    handleSessionEvent(result)
                }
            }
        }
    }

    fun onNetworkDisconnected() {
        networkConnected.value = Event(true)
    }

    private fun handleSessionEvent(event: LaunchCheckResult) {
        // Unknown and MaintenanceMode post nothing here; MaintenanceMode does not reach this
        // method from handleNetworkConnected, which sends it to signedOut first.
        when (event) {
            is LaunchCheckResult.UpdateAvailable -> { updateData.value = Event(event.updateData) }
            is LaunchCheckResult.Unknown -> {}
            is LaunchCheckResult.CountryNotSupported -> { sessionExpired.value = Event(Any()) }
            is LaunchCheckResult.Error -> { tokenExpired.value = Event(Any()) }
            is LaunchCheckResult.Passed -> checkCountrySupported()
            is LaunchCheckResult.MaintenanceMode -> {} // Going through other handler
        }.exhaustive
    }

    /**
     * Reached after a Passed result or from skipUpdater. When the configuration is available, it
     * clears WebView session cookies, runs the login-method setup, asks for login and replays
     * pendingUrl. Otherwise it logs the fact and posts countryNotSupported.
     */
    private fun checkCountrySupported() {
        if (appConfiguration.available) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies()
            setAvailableLoginMethodsUseCase.login()

            loginRequired.value = Event(Any())
            // Must be set before the replay below, because onUrlReceived parks the URL again while
            // this flag is false.
            launchChecksPassed = true

            pendingUrl?.let {
                onUrlReceived(it)
                pendingUrl = null
            }
        } else {
            AppLogger.log("Country not supported by Dravivo")
            countryNotSupported.value = Event(Any())
        }
    }

    /**
     * Suspends on the routes use case. On success it bundles the three route fields into
     * RoutesData for webTrackingId and passes activeUrlPrefix to setAccessToken. Any other result
     * posts tokenExpired.
     */
    private suspend fun getRoutes(locale: String) {
        when (val result = getRoutesUseCase.getRoutes(locale)) {
            is RouteLoadResult.RouteLoadSuccess -> {
                val webTrackingRoutes = RoutesData(
                    result.activeUrlPrefix,
                    result.allUrlPrefixes,
                    result.routes,
                )
                webTrackingId.value = Event(webTrackingRoutes)
                sessionManager.setAccessToken(webTrackingRoutes.activeUrlPrefix)
            }

            else -> tokenExpired.value = Event(Any())
        }
    }

    fun requestWidgetRefresh() {
        refreshRequested.value = Event(Any())
    }

    /**
     * Enqueues a one-shot job that waits for a connected network: GamesWidgetWorker when logged
     * in, GamesWidgetLogoutWorker otherwise. No unique work name is used, so each call queues a
     * new request.
     */
    fun scheduleGamesWidgetWork(context: Context, isLoggedIn: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val work = if (isLoggedIn) {
            OneTimeWorkRequest.Builder(GamesWidgetWorker::class.java)
                .setConstraints(constraints)
                .build()
        } else {
            OneTimeWorkRequest.Builder(GamesWidgetLogoutWorker::class.java)
                .setConstraints(constraints)
                .build()
        }

        WorkManager.getInstance(context).enqueue(work)
    }

    /**
     * Before launch checks pass, the URL is stored and later replayed from checkCountrySupported.
     * Afterwards it is either posted to urlRedirect at once or, depending on isUrlExcluded and the
     * authenticated flag, kept in pendingRedirectUrl with a login prompt.
     */
    fun onUrlReceived(url: String) {
        if (!launchChecksPassed) {
            pendingUrl = url
            return
        }

        if (!isUrlExcluded(url) || authenticated) {
            urlRedirect.value = Event(url)
        } else {
            pendingRedirectUrl = url
            loginRequired.value = Event(Any())
        }
    }

    /**
     * Syncs the tracking cookie and saves the session cookie before the shared login path. The
     * pay-and-play cookie is consumed only after routes reload and the redirect is posted.
     */
    internal suspend fun handlePlayerAuthenticatedFromWeb(response: WebsiteLoginResponse) {
        grabWebViewTrackingIdCookieUseCase.syncTrackingId()
        setApiDravivoCommonCookieUseCase.saveSessionCookie(response.sessionId)
        handlePlayerAuthenticated(
            email = response.email,
            userId = response.username,
            sessionToken = response.marketCode,
            token = response.id,
            newSessionId = response.sessionId,
        )
        setPayAndPlayCookie.consumePayAndPlayCookie()
    }

    /**
     * clearUserAuthentication runs its summary and route reload in a coroutine, so loginRequired
     * is posted before those finish.
     */
    fun logoutAndPromptLogin() {
        clearUserAuthentication()
        loginRequired.value = Event(Any())
    }

    /**
     * Stores the session id first so a later logout can fetch its summary, then starts live chat
     * and updates the stored session. authenticated must be true before the pending URL is
     * replayed, because onUrlReceived posts the redirect directly once it is set. Routes are
     * reloaded with sessionToken as the locale.
     */
    internal suspend fun handlePlayerAuthenticated(
        token: String,
        email: String,
        userId: String,
        sessionToken: String,
        deviceId: String? = null,
        trackingId: String? = null,
        newSessionId: String,
    ) {
        sessionId = newSessionId
        setUpNativeLiveChatUseCase.startLiveChat(token, userId, email, sessionToken)
        handleAuthenticatedUseCase.updateUserSession(
            accountId = token,
            email = email,
            username = userId,
            marketCode = sessionToken,
            password = deviceId,
            refreshToken = trackingId,
        )
        authenticated = true
        getRoutes(sessionToken)
        if (pendingRedirectUrl != null) {
            onUrlReceived(pendingRedirectUrl!!)
            pendingRedirectUrl = null
        } else {
            urlRedirect.value = Event("")
        }
    }

    /**
     * Builds the query only when btag and pid are both non-null and not blank. For example, btag
     * "a1" and pid "7" give "btag=a1&pid=7"; if either is missing or blank, WrapperData(null) is
     * posted.
     */
    fun setAttributionData(attributionData: AttributionData) {
        val wrapperData = attributionData.btag?.takeIf { it.isNotBlank() }
            ?.let { btag ->
                attributionData.pid?.takeIf { it.isNotBlank() }
                    ?.let { pid ->
                        WrapperData("btag=$btag&pid=$pid")
                    }
            } ?: WrapperData(null)
        attributionParams.value = Event(wrapperData)
    }

    private fun isUrlExcluded(url: String): Boolean {
        for (excludedUrlPattern in excludedUrlPatterns) {
            if (url.contains(excludedUrlPattern)) {
                return false
            }
        }
        return true
    }

    /**
     * Continues past an UpdateAvailable result, for which handleSessionEvent posts updateData but
     * never calls checkCountrySupported.
     */
    fun skipUpdater() {
        viewModelScope.launch {
            checkCountrySupported()
        }
    }

    /**
     * Does nothing when not authenticated. A false result from touchSessionUseCase is handled as
     * an expired session: the user is logged out and logoutRequired is posted.
     */
    fun touchSession() {
        if (isAuthenticated) {
            viewModelScope.launch {
                if (!touchSessionUseCase()) {
                    onSessionExpired()
                }
            }
        }
    }

    private fun onSessionExpired() {
        clearUserAuthentication()
        logoutRequired.value = Event(Any())
    }

    private suspend fun showSessionSummaryIfNecessary() {
        // Any state other than SessionSummarySuccess posts nothing.
        when (val state = getSessionSummaryUseCase(sessionId ?: return)) {
            is SessionSummaryState.SessionSummarySuccess -> sessionSummary.value = Event(state.summary)
            else -> Unit
        }
    }

    /**
     * Logs out and clears the flag synchronously. The coroutine then shows the summary before
     * reloading routes for the configured market code, replacing the routes loaded with
     * sessionToken at login.
     */
    private fun clearUserAuthentication() {
        handleUnauthenticatedUseCase.logout()
        authenticated = false
        viewModelScope.launch {
            showSessionSummaryIfNecessary()
            getRoutes(casinoEnv.marketCode)
        }
    }

    fun emitNetworkError() {
        networkErrorEvent.value = Event(Any())
    }

    companion object
}
