/*
 * Holds the state behind the logged-in screen. It loads the user's currency at construction,
 * combines that with a user-ready flag into one readiness signal, and turns game responses from
 * the website into one-shot launch events. Every state change goes through LiveData.postValue, so
 * changes can come from coroutines, and observers get the latest value on the main thread.
 * Tracking calls are forwarded to the tracking manager. launchedGameIds records the open game so
 * that repeated launches can be detected.
 */
package com.dravivo.casino.ui.loggedin

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casino.tracking.CheckPayAndPlayUrlUseCase
import app.casino.tracking.GetUserCurrencyCodeUseCase
import app.casino.tracking.UserAgentOverrider
import app.casino.tracking.KazumoTrackingCookieWriter as WebViewTrackingCookieWriter
import app.tracking.api.ExtendedEventListener
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import app.configuration.AppConfiguration
import event.Event
import com.dravivo.casino.ui.livechat.LiveChat as LiveChatRepository
import com.dravivo.casino.ui.loggedin.GameData as GameLaunchData
import kotlinx.coroutines.launch

class LoggedInFragmentViewModel(
    private val overrideGameUserAgentUseCase: UserAgentOverrider,
    private val getUserCurrencyCodeUseCase: GetUserCurrencyCodeUseCase,
    private val checkPayAndPlayUrlUseCase: CheckPayAndPlayUrlUseCase,
    private val appConfiguration: AppConfiguration,
    private val liveChat: LiveChatRepository,
    private val trackingManager: ExtendedEventListener,
    setWebViewTrackingIdCookieUseCase: WebViewTrackingCookieWriter,
) : ViewModel() {

    private val gameEvent = MutableLiveData<LoggedInUiState>()
    private val resetEvent = MutableLiveData<Event<Any>>()
    private val gameLaunchEvent = MutableLiveData<Event<GameLaunchData>>()
    private val duplicateGameEvent = MutableLiveData<Event<String>>()
    private val clearEvent = MutableLiveData<Any>()
    private val currencyLoadedState = MutableLiveData<Boolean>()
    private val launchedGameIds: MutableList<String> = ArrayList()
    private val userReadyState = MutableLiveData<Boolean>()
    private val payAndPlayUrlState = MutableLiveData<String>()
    private val cookieManager by lazy { CookieManager.getInstance() }

    val gameLaunchEvents: LiveData<Event<GameLaunchData>>
        get() = gameLaunchEvent

    val payAndPlayUrlLiveData: LiveData<String>
        get() = payAndPlayUrlState

    val resetEvents: LiveData<Event<Any>>
        get() = resetEvent

    /**
     * Emits true only once both sources have reported true, and recomputes on every change. For
     * example, setUserReady(true) before the currency loads posts false, and the later currency
     * load posts true. Being lazy, the sources are attached on first access, and each delivers its
     * latest value once the mediator becomes active.
     */
    val readyLiveData: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            var isUserReady = false
            var isCurrencyLoaded = false

            addSource(userReadyState) {
                isUserReady = it
                postValue(isUserReady && isCurrencyLoaded)
            }

            addSource(currencyLoadedState) {
                isCurrencyLoaded = it
                postValue(isUserReady && isCurrencyLoaded)
            }
        }
    }

    /**
     * The currency load runs asynchronously in viewModelScope, so readyLiveData cannot emit true
     * until it completes. The tracking cookie is written once per ViewModel instance.
     */
    init {
        loadUserCurrencyCode()
        initialize()
        setWebViewTrackingIdCookieUseCase.setTrackingCookie()
    }

    private fun clearLaunchedGames() {
        launchedGameIds.clear()
        clearEvent.postValue(
            Event(Any()),
        )
    }

    private fun postGameUrl(currencyCode: String) {
        gameEvent.postValue(
            LoggedInUiState(
                currencyCode = currencyCode,
            ),
        )
    }

    private fun loadUserCurrencyCode() {
        viewModelScope.launch {
            val currencyCode = getUserCurrencyCodeUseCase.invoke()
            postGameUrl(currencyCode)
            currencyLoadedState.postValue(true)
        }
    }

    private fun hasLaunchedGames(): Boolean =
        launchedGameIds.isNotEmpty()

    private fun isGameLaunched(gameId: String): Boolean =
        launchedGameIds.contains(gameId)

    private fun initialize() {
    }

    fun checkPayAndPlayUrl() {
        viewModelScope.launch {
            val url = checkPayAndPlayUrlUseCase()
            // An empty URL from the use case posts nothing, so observers of payAndPlayUrlLiveData
            // keep whatever value they had.
            if (url.isNotEmpty()) {
                payAndPlayUrlState.postValue(url)
            }
        }
    }

    fun trackUrl(url: String) {
        trackingManager.onNavigate(url)
    }

    fun trackDeposit(response: WebsiteDepositResponse) {
        trackingManager.onDepositResponse(response)
    }

    fun trackDeepLinkGameLaunch(gameData: GameData) {
        trackingManager.onDeepLinkGameLaunch(gameData)
    }

    fun trackGameOpenedFromWidget(gameData: GameData) {
        trackingManager.onGameOpenedFromWidget(gameData)
    }

    fun launchGame(response: WebsiteGameResponse, userAgent: String) {
        // Tracking runs for every response, including ones rejected below as duplicates.
        trackingManager.onGameResponse(response)

        // Practice sessions get their own id, so id 42 in practice mode becomes "42-practice" and
        // is not treated as a duplicate of real-money game 42.
        val gameId = if (response.isPractice) {
            "${response.id}-practice"
        } else {
            response.id
        }

        // Any earlier id is cleared before a new one is added, so the list holds at most one id.
        // Launching 42 stores [42]. Launching 42 again posts a duplicate event and no launch.
        // Launching 7 then clears the list and stores [7].
        if (isGameLaunched(gameId)) {
            duplicateGameEvent.postValue(
                Event(gameId),
            )
        } else {
            if (hasLaunchedGames()) {
                clearLaunchedGames()
            }

            // The user agent may be replaced per game provider, and the result goes into the
            // launch event as userAgentOverride.
            val customUserAgent = overrideGameUserAgentUseCase.overrideUserAgent(userAgent, response.provider)

            gameLaunchEvent.postValue(
                Event(
                    GameLaunchData(
                        gameId = gameId,
                        gameUrl = response.url,
                        gameIconUrl = response.icon,
                        userAgentOverride = customUserAgent,
                    ),
                ),
            )

            launchedGameIds.add(gameId)
        }
    }

    /**
     * Forgets the open game, so the next launchGame for the same id launches it again instead of
     * reporting a duplicate.
     */
    fun resetGame() {
        clearLaunchedGames()
        resetEvent.postValue(
            Event(Any()),
        )
    }

    fun setUserReady(isUserReady: Boolean) {
        userReadyState.postValue(isUserReady)
    }
}
