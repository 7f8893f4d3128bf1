/*
 * Exercises the logged-in wrapper end to end under Robolectric through an AppStart harness whose
 * backend keeps accounts, sessions, push tokens and flag overrides. Each test logs in or opens the
 * sign-up page, then plays the site's side by calling bridge methods with JSON on a web view and
 * waits with run.waitUntil for the app's answer: bottom navigation and badges, tracked deposits
 * and registrations, game screens and their user agent, review sheets, session summaries, deep
 * links, custom tabs, the BankID app and the live chat. The helpers find a wrapper's bridge and
 * navigation, add a recording tracker, launch a game and wait for a game request. stop resets the
 * CloudMessaging failure and the default uncaught-exception handler before stopping the run.
 */
package com.dravivo.casino.ui.loggedin

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackerDispatcher
import app.tracking.api.WebsiteEventListener
import com.dravivo.casino.R
import com.dravivo.casino.ui.main.bridge
import com.dravivo.casino.ui.main.click
import com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragment
import com.dravivo.casino.ui.error.SessionExpiredFragment
import com.dravivo.casino.ui.dialog.appreview.AppReviewBottomSheetFragment
import com.dravivo.casino.ui.initializer.TrackingManagerInitializer.TrackingManagerDependencies
import com.dravivo.casino.ui.loggedin.game.GameFragment
import com.dravivo.casino.ui.loggedout.bankid.BankIdFragment
import com.dravivo.casino.ui.main.AppStart
import com.dravivo.casino.ui.main.MainActivity
import com.dravivo.casino.ui.sessionsummary.SessionSummaryFragment
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.livechatinc.inappchat.ChatWindowView
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.AppsFlyer
import stubs.backend.CloudMessaging
import stubs.backend.PlayReview

/**
 * The logged-in part of the app from its start against the back-end replacement. The website's
 * part is played by calling the native bridge the app hands the web view, with the site's JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class, PlayReview::class, AppsFlyer::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.android.play.core.review", "com.appsflyer.internal.AFb1vSDK"])
class LoggedInFlowTest {

    private val run = AppStart()
    private val backend = run.backend
    /**
     * Filled by the tracker that trackEvents adds and compared whole by the deposit and
     * registration tests.
     */
    private val tracked = mutableListOf<String>()

    @After
    fun stop() {
        // Both values are process-wide, so anything left by one test would carry into the next.
        CloudMessaging.unavailable = null
        Thread.setDefaultUncaughtExceptionHandler(null)
        run.stop()
    }

    private fun LoggedInFragment.bridge() = webView.bridge()

    /**
     * The bottom navigation inside the wrapper's view; the !! fails at once if the layout has
     * none.
     */
    private fun LoggedInFragment.navigation() = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

    /** Notes what reaches the app's trackers from here on. */
    private fun trackEvents() = EntryPointAccessors.fromApplication(run.app, TrackingManagerDependencies::class.java)
        .trackingManager.addTrackers(object : WebsiteEventListener by TrackerDispatcher() {
            // The object delegates to a new TrackerDispatcher, so every event except these two
            // goes to that dispatcher; the two overrides record their event and pass it nowhere.
            override fun onDepositResponse(depositResponse: WebsiteDepositResponse) {
                // The amount prints as a Double, so a deposit of 50.0 SEK is noted as "deposit
                // 50.0 SEK".
                tracked += "deposit ${depositResponse.amount} ${depositResponse.currency}"
            }

            override fun onRegistered(response: WebsiteRegisteredResponse) {
                tracked += "registered ${response.userId}"
            }
        })

    /** The site launches a game of the given provider; the game screen opens in the wrapper. */
    private fun LoggedInFragment.launchGame(provider: String = "alpha"): WebView {
        // The game JSON points at the backend's play URL and names the provider, which is what the
        // user-agent tests vary.
        bridge().launchGame("""{"id":"game-1","name":"Game 1","url":"${backend.url}/play/game-1","logo":"","icon":"",""" +
            """"thumbnail":"","provider":"$provider"}""")
        run.waitUntil("the game") {
            // The game screen is the primary navigation fragment of the host inside the wrapper's
            // fragment_container, two fragment managers down from the wrapper.
            childFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.primaryNavigationFragment is GameFragment
        }
        // The game web view is found in the wrapper's own view, so the game screen is laid out
        // inside the wrapper.
        return requireView().findViewById(R.id.game_web_view)!!
    }

    @Test
    fun aLoginShowsTheWrapperWithItsBottomNavigationAndRegistersThePushToken() {
        val loggedIn = run.logIn()
        assertTrue(loggedIn.navigation().isShown)
        // Waits for the wrapper to load the casino top page of the se market.
        run.waitUntil("the casino top") { loggedIn.webView.url == "${backend.url}/se/games-top" }
        // single() fails unless the backend holds exactly one account, whose push tokens must be
        // this token with android as its platform.
        run.waitUntil("the push token") { backend.accounts.single().pushTokens == mapOf(CloudMessaging.TOKEN to "android") }
    }

    @Test
    fun aLoginOnADeviceThatGivesNoPushTokenStillShowsTheWrapper() {
        // Token requests fail with this error until stop clears it.
        CloudMessaging.unavailable = IOException("SERVICE_NOT_AVAILABLE")
        val loggedIn = run.logIn()
        run.waitUntil("the casino top") { loggedIn.webView.url == "${backend.url}/se/games-top" }
        // The wrapper still reaches the casino top, and the account holds no push token.
        assertEquals(emptyMap<String, String>(), backend.accounts.single().pushTokens)
    }

    @Test
    fun aRegistrationOnTheSignUpPageIsTracked() {
        val signUp = run.signUpPage()
        assertEquals("${backend.url}/se/sign-up", signUp.webView.url)
        // Tracking starts after the page is open, so only the registration below is recorded.
        trackEvents()
        signUp.webView.bridge().playerRegistered("""{"userId":"player-9"}""")
        // The whole list is compared, so an extra or repeated event keeps the wait from ever
        // succeeding.
        run.waitUntil { tracked == listOf("registered player-9") }
    }

    @Test
    fun aDepositOnTheSiteIsTracked() {
        val loggedIn = run.logIn()
        // Added after the login, so events sent during the login are not in the list.
        trackEvents()
        loggedIn.bridge().playerDeposit("""{"method":"card","amount":50.0,"currency":"SEK","depositTransactionId":"tx-1","isFirstDeposit":true}""")
        run.waitUntil { tracked == listOf("deposit 50.0 SEK") }
    }

    @Test
    fun aRouteChangeOnTheSiteSelectsItsTabOnceThePageHasLoaded() {
        val loggedIn = run.logIn()
        val navigation = loggedIn.navigation()
        // A route change with isLoggedIn true shows the loading view while the page has not yet
        // loaded.
        loggedIn.bridge().onRouteChanged("""{"id":"deposit","isLoggedIn":true}""")
        run.waitUntil("the loading view") { loggedIn.loadingView.isShown }
        loggedIn.bridge().onRouteLoaded("""{"id":"deposit"}""")
        // The deposit route maps to the wallet tab, which is selected only after onRouteLoaded,
        // together with the web view showing again.
        run.waitUntil("the wallet tab") { navigation.selectedItemId == R.id.nav_wallet && loggedIn.webView.isShown }
        // A second page loaded straight after selects its own tab.
        loggedIn.bridge().onRouteLoaded("""{"id":"player"}""")
        run.waitUntil("the player tab") { navigation.selectedItemId == R.id.nav_player }
    }

    @Test
    fun navigationBadgesFromTheSiteShowOnTheirTabs() {
        val loggedIn = run.logIn()
        val navigation = loggedIn.navigation()
        // Badge flags keyed by site section: casino, profile, wallet and more map to the games,
        // player, wallet and more tabs.
        loggedIn.bridge().updateNavigationBadges("""{"casino":true,"profile":false,"wallet":true,"more":true}""")
        run.waitUntil("the badges") { navigation.getBadge(R.id.nav_more)?.isVisible == true }
        // getBadge returns null for a tab that has no badge, so the !! also checks that the
        // profile badge was created, just hidden.
        assertEquals(listOf(true, false, true), listOf(R.id.nav_games, R.id.nav_player, R.id.nav_wallet).map { navigation.getBadge(it)!!.isVisible })
    }

    @Test
    fun aPasswordChangeLinkAtALaterStartOpensTheWrapperWhoseLoggedOutAnswerAsksForALogin() {
        // On a device an uncaught exception ends the app; here it is noted.
        var crash: Throwable? = null
        // Replaces the process-wide handler, so an exception on any thread is noted instead of
        // ending the run; stop sets it back to null.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        run.logIn()
        // A later start from the link in the password e-mail: the player's account is still saved.
        run.controller.destroy()
        val link = Uri.parse("${backend.url}/se/change-password?ticket=t-1")
        // A new activity is built from the harness's intent with the link as its data, as a fresh
        // launch would be, and it replaces run.controller so later steps and stop use it.
        run.controller = Robolectric.buildActivity(MainActivity::class.java, run.intent.setData(link)).setup()
        // The site reports the player as logged out, and the app is expected to answer by showing
        // the welcome screen.
        run.screen<LoggedInFragment>().bridge().onRouteChanged("""{"id":"games-top","isLoggedIn":false}""")
        run.screen<WelcomeFragment>()
        // Any exception thrown on any thread during the steps above would have been stored here.
        assertNull(crash)
    }

    @Test
    fun aGameLaunchOnTheSiteOpensTheGameWithTheUserAgentItsProviderGetsFromTheFlags() {
        // beta and gamma get their game user agent rewritten, with each match of the version
        // pattern removed; the list has a space after its comma, yet gamma is still expected to
        // match. For example, an agent containing "Version/4.0 Chrome" becomes "Chrome" for the
        // game.
        backend.flagOverrides += mapOf("casino_GameUserAgentOverride_providers" to "beta, gamma",
            "casino_GameUserAgentOverride_version" to "Version/\\d+\\.\\d+ ", "casino_GameUserAgentOverride_version_replacement" to "")
        val loggedIn = run.logIn()
        val userAgent = loggedIn.webView.settings.userAgentString
        val game = loggedIn.launchGame(provider = "gamma")
        run.waitUntil("the game page") { game.url == "${backend.url}/play/game-1" }
        assertEquals(userAgent.replace(Regex("Version/\\d+\\.\\d+ "), ""), game.settings.userAgentString)
        // Guards against a pass by default: without Version/ in the wrapper's agent the replace
        // would change nothing.
        assertTrue(userAgent.contains("Version/"))
        // While a game is open the bottom navigation is hidden.
        assertFalse(loggedIn.navigation().isShown)
    }

    @Test
    fun aGameWhoseProviderHasNoVersionPatternInTheFlagsKeepsTheWrappersUserAgent() {
        // gamma is listed but has no version pattern, so its game keeps the wrapper's agent even
        // though a replacement text is set.
        backend.flagOverrides += mapOf("casino_GameUserAgentOverride_providers" to "gamma",
            "casino_GameUserAgentOverride_version" to "", "casino_GameUserAgentOverride_version_replacement" to "Version/9.9 ")
        val loggedIn = run.logIn()
        val game = loggedIn.launchGame(provider = "gamma")
        run.waitUntil("the game page") { game.url == "${backend.url}/play/game-1" }
        assertEquals(loggedIn.webView.settings.userAgentString, game.settings.userAgentString)
    }

    @Test
    fun aBigWinInAGameOffersTheAppReviewOnceTheGameIsClosed() {
        val loggedIn = run.logIn()
        val navigation = loggedIn.navigation()
        val game = loggedIn.launchGame()
        // 50 on a stake of 1 beats the flags' big-win factor of 20.
        game.bridge().winEvent("""{"stake":{"value":1.0,"currency":"SEK"},"winnings":{"value":50.0,"currency":"SEK"},"jackpot":false}""")
        // The game's route change back to games-top closes the game, and only then is the review
        // sheet expected.
        game.bridge().onRouteChanged("""{"id":"games-top","isLoggedIn":true}""")
        val fragments = loggedIn.parentFragmentManager
        // Waits for the sheet to be resumed, not just added, before checking the navigation and
        // clicking.
        run.waitUntil("the review sheet") { (fragments.findFragmentByTag("appReviewBottomSheetFragmentTag") as? AppReviewBottomSheetFragment)?.isResumed == true }
        assertTrue(navigation.isShown)

        // Rating runs the Play review flow, then the sheet closes.
        fragments.findFragmentByTag("appReviewBottomSheetFragmentTag")!!.requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        run.waitUntil("the sheet to close") { fragments.findFragmentByTag("appReviewBottomSheetFragmentTag") == null }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aLogoutOnTheSiteShowsTheSessionSummaryTheBackEndComputed() {
        val loggedIn = run.logIn()
        val session = backend.sessions.values.single()
        // Two plays in the login's session: bets 10 + 5 = 15 and wins 25 + 0 = 25.
        backend.play(session.id, "game-1", bet = 10.0, win = 25.0)
        backend.play(session.id, "game-2", bet = 5.0, win = 0.0)
        loggedIn.bridge().playerLogout("{}")

        val summary = run.screen<SessionSummaryFragment>()
        val list = summary.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Nine child views are expected; rows without a value field give null, and mapNotNull
        // drops them.
        run.waitUntil("the rows") { list.childCount == 9 }
        // The expected amounts below are formatted by the summary's own currencyFormatter, so the
        // comparison does not depend on the locale's number format.
        val values = (0 until 9).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.value)?.text?.toString() }
        // The login session's bets and wins, then the slot session's, with the balance left.
        assertEquals(listOf(15.0, 25.0, 15.0, 25.0, 110.0).map { summary.currencyFormatter.format(it, "SEK") }, values.take(5))
    }

    @Test
    fun theBankIdPageOpensTheBankIdAppAndItsLoginShowsTheWrapper() {
        val player = backend.addAccount(Account("player2", "secret-2", "player2@mail.example", "SE"))
        run.signUpPage()
        // No screen of the app leads to the BankID page: it is opened by its destination.
        run.activity.findNavController(R.id.nav_host_fragment).navigate(R.id.bankIdFragment)
        val bankId = run.screen<BankIdFragment>()
        assertEquals("${backend.url}/se/bankid", bankId.webView.url)

        // The page's BankID link opens the BankID app named by the flags.
        val link = "bankid:///?autostarttoken=token-1&redirect=null"
        // Registers an app under com.example.bankid that resolves a view intent for the bankid
        // link, so the link can be opened in that package.
        shadowOf(run.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.example.bankid"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.bankid"; name = "BankId" } })
        // true means the web view client handled the link itself instead of letting the web view
        // load it.
        assertTrue(shadowOf(bankId.webView).webViewClient.shouldOverrideUrlLoading(bankId.webView, link))
        val opened = shadowOf(run.app).nextStartedActivity
        // The started intent carries the link unchanged and is pinned to the BankID package.
        assertEquals(link to "com.example.bankid", opened.dataString to opened.`package`)

        // run.siteLogin gives the site's login JSON for the player; a login on the BankID page
        // must lead to the wrapper.
        bankId.webView.bridge().playerLogin(run.siteLogin(player))
        run.screen<LoggedInFragment>()
    }

    /** The site's first route loads in a wrapper opened by a link; the app asks the page to launch the link's game. */
    private fun LoggedInFragment.requestsGame(slug: String) {
        bridge().onRouteLoaded("""{"id":"games-top"}""")
        run.waitUntil("the request for $slug") {
            // Only the start of the most recently evaluated script is matched, so the arguments
            // after the slug are not checked.
            shadowOf(webView).lastEvaluatedJavascript?.startsWith("""window.native.api.requestGameLaunch({slug: "$slug",""") == true
        }
    }

    @Test
    fun aWidgetLinkLaunchesItsGameOnceLoggedInAndAPushLinkToAPageWithoutRouteOpensACustomTab() {
        // The widget tile's link starts the app; it waits for the launch checks and the login.
        run.intent.data = Uri.parse("dravivo://launchGame?slug=game-1&from=widget")
        run.logIn().requestsGame("game-1")

        // A push's link reaches the running app; the site has no route for its page.
        val wrapper = run.current()
        // The link travels as a deeplink_url extra on a new intent to the running activity, not as
        // intent data.
        run.controller.newIntent(Intent(run.app, MainActivity::class.java).putExtra("deeplink_url", "${backend.url}/se/news"))
        // Compared by reference, so only a different LoggedInFragment ends the wait.
        run.waitUntil("a new wrapper") { run.current() != wrapper && run.current() is LoggedInFragment }
        (run.current() as LoggedInFragment).bridge().onRouteLoaded("""{"id":"games-top"}""")
        run.waitUntil("the custom tab") { shadowOf(run.app).peekNextStartedActivity() != null }
        val opened = shadowOf(run.app).nextStartedActivity
        assertEquals("${backend.url}/se/news", opened.dataString)
        // The custom tabs session extra marks the started activity as a custom tab rather than a
        // plain view intent.
        assertTrue(opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun aLevelUpToAMilestoneOffersTheAppReviewUnlessAGameIsLoading() {
        val loggedIn = run.logIn()
        val fragments = loggedIn.parentFragmentManager
        val game = loggedIn.launchGame()
        // Level 5 arrives while the game is still open.
        loggedIn.bridge().playerLevelUp("""{"currentLevel":5,"type":"level"}""")
        game.bridge().onRouteChanged("""{"id":"games-top","isLoggedIn":true}""")
        var polls = 0
        // ++polls only runs once the navigation shows again, since && short-circuits, so the wait
        // goes on at least six polls after the game closes and a late sheet would already be there
        // for the check below.
        run.waitUntil("the game to close") { loggedIn.navigation().isShown && ++polls > 5 }
        assertNull(fragments.findFragmentByTag("appReviewBottomSheetFragmentTag"))

        // Level 10 with no game open is expected to bring the sheet.
        loggedIn.bridge().playerLevelUp("""{"currentLevel":10,"type":"level"}""")
        run.waitUntil("the review sheet") { fragments.findFragmentByTag("appReviewBottomSheetFragmentTag")?.isResumed == true }
    }

    @Test
    fun theSiteOpensAndHidesTheLiveChatWhichALogoutCloses() {
        val loggedIn = run.logIn()
        val content = run.activity.findViewById<ViewGroup>(android.R.id.content)
        // single() requires exactly one live chat view as a direct child of the activity's content
        // view.
        val chat = content.children.filterIsInstance<ChatWindowView>().single()
        assertFalse(chat.isShown)
        loggedIn.bridge().showSupport("{}")
        run.waitUntil("the open chat") { chat.isShown }
        loggedIn.bridge().hideSupport("{}")
        run.waitUntil("the hidden chat") { !chat.isShown }
        // Shown again just before the logout, so the check below sees the logout remove the view
        // from its parent, not merely hide it.
        loggedIn.bridge().showSupport("{}")
        loggedIn.bridge().playerLogout("{}")
        run.waitUntil("the closed chat") { chat.parent == null }
    }

    @Test
    fun aPayAndPlayLoginOpensTheWalletAtTheSitesDepositPage() {
        val player = backend.addAccount(Account("player1", "secret-1", "player1@mail.example", "SE"))
        val signUp = run.signUpPage()
        // The site's pay-and-play deposit logs the player in and leaves its page in a cookie.
        CookieManager.getInstance().setCookie(backend.url, "native_pay_and_play=/se/deposit?amount=100")
        signUp.webView.bridge().playerLogin(run.siteLogin(player))
        val loggedIn = run.screen<LoggedInFragment>()
        // The wrapper opens at the path from the cookie, query included, on the backend's host.
        run.waitUntil("the deposit page") { loggedIn.webView.url == "${backend.url}/se/deposit?amount=100" }
        assertEquals(R.id.nav_wallet, loggedIn.navigation().selectedItemId)
    }

    @Test
    fun aResumeExtendsTheSessionUntilItIsFoundEndedThenItsSummaryAndSessionExpiredLeadBackToTheWelcome() {
        val loggedIn = run.logIn()
        val session = backend.sessions.values.last()
        val expiry = session.expiresAt
        // Pause then resume, as when the app comes back to the foreground; the resume is expected
        // to touch the session and move its expiry later.
        run.controller.pause().resume()
        run.waitUntil("the touch") { session.expiresAt > expiry }
        // After a successful touch the same wrapper stays on screen.
        assertEquals(loggedIn, run.current())

        backend.expireSession(session.id)
        // With the session ended at the backend, the next resume finds it ended and shows its
        // summary.
        run.controller.pause().resume()
        run.screen<SessionSummaryFragment>()
        // Back from the summary leads to the session-expired screen, whose button leads on to the
        // welcome screen.
        run.activity.onBackPressed()
        run.screen<SessionExpiredFragment>().click(R.id.button)
        run.screen<WelcomeFragment>()
    }
}
