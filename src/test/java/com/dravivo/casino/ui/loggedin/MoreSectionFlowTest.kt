package com.dravivo.casino.ui.loggedin

import android.content.Intent
import android.view.View
import com.dravivo.casino.R
import com.dravivo.casino.ui.main.AppStart
import com.dravivo.casino.ui.main.bridge
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.AppsFlyer
import stubs.backend.CloudMessaging

/**
 * The More section as the app reaches it: the site's More pages in the logged-in wrapper, under
 * its More tab (the native More screens in ui/loggedin/more are opened by nothing in the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class, AppsFlyer::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.appsflyer.internal.AFb1vSDK"])
class MoreSectionFlowTest {

    private val run = AppStart()

    @After
    fun stop() = run.stop()

    private val LoggedInFragment.site get() = casinoEnv.baseUrl + "se/"
    private val LoggedInFragment.loaded get() = shadowOf(webView).lastLoadedUrl
    private val LoggedInFragment.tabs get() = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)

    @Test
    fun theMoreTabShowsTheSitesMorePage() {
        val wrapper = run.logIn()
        wrapper.tabs.findViewById<View>(R.id.nav_more).performClick()
        run.waitUntil("the More page") { wrapper.loaded == wrapper.site + "more" }
    }

    @Test
    fun linksToTheMorePagesOpenThemInTheWrapperUnderTheMoreTab() {
        var wrapper = run.logIn()
        for (page in listOf("settings", "terms-and-conditions", "play-okay", "play-okay-settings", "about-us", "faq")) {
            val link = wrapper.site + page
            run.controller.newIntent(Intent().putExtra("deeplink_url", link))
            val previous = wrapper
            run.waitUntil("a new wrapper") { (run.current() as? LoggedInFragment)?.takeIf { it !== previous }?.view != null }
            wrapper = run.current() as LoggedInFragment
            // The site's first page is loaded; the link then takes the wrapper to its page.
            wrapper.webView.bridge().onRouteLoaded("""{"id":"games-top"}""")
            run.waitUntil(page) { wrapper.loaded == link }
            wrapper.webView.bridge().onRouteChanged("""{"id":"$page","isLoggedIn":true}""")
            wrapper.webView.bridge().onRouteLoaded("""{"id":"$page"}""")
            run.waitUntil("the More tab for $page") { wrapper.tabs.selectedItemId == R.id.nav_more }
            // The tab's selection leaves the page in place.
            assertEquals(link, wrapper.loaded)
        }
    }
}
