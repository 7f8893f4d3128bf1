package com.dravivo.casino.ui.loggedin

import android.view.View
import com.dravivo.casino.R
import com.dravivo.casino.ui.main.AppStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.CloudMessaging

/**
 * The logged-in part of the app from its start against the back-end replacement. The website's
 * part is played by calling the native bridge the app hands the web view, with the site's JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class LoggedInFlowTest {

    private val run = AppStart()

    @After
    fun stop() = run.stop()

    @Test
    fun aLoginShowsTheWrapperWithItsBottomNavigation() {
        val loggedIn = run.logIn()
        assertTrue(loggedIn.requireView().findViewById<View>(R.id.bottom_navigation).isShown)
    }
}
