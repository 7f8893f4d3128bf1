/*
 * Drives the home-screen games widgets from login to logout. Two widget ids are bound to the small
 * and large providers on the shadow AppWidgetManager, and a player with a saved list logs in
 * against the back-end replacement. The test then runs the scheduled worker itself, so the
 * RemoteViews can be read back. A logout through the web bridge schedules the logout worker, which
 * must hide the game views and show the logged-out text on both widgets.
 */
package com.dravivo.casino.ui.widget.games

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.dravivo.casino.ui.main.AppStart
import com.dravivo.casino.ui.main.bridge
import com.dravivo.casino.ui.widget.games.data.GamesWidgetLogoutWorker
import com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker
import navigation.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.CloudMessaging

/** The games widgets on the home screen, filled and cleared by the work that a login and a logout schedule. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class GamesWidgetTest {

    private val run = AppStart()
    private val app = run.app
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * JUnit runs this after every test, also after a failed one, so the run is always stopped.
     */
    @After
    fun stop() = run.stop()

    @Test
    fun aLoginFillsBothWidgetsWithThePlayersGamesAndALogoutClearsThem() {
        widgets.bindAppWidgetId(1, ComponentName(app, GamesWidgetProviderSmall::class.java))
        widgets.bindAppWidgetId(2, ComponentName(app, GamesWidgetProviderLarge::class.java))
        val player = run.backend.addAccount(Account("player1", "secret-1", "player1@mail.example", "gb"))
        // game-5 and game-7 go into the account's own list in that order; the large widget's
        // second tile is later expected to open game-7.
        player.myList += listOf("game-5", "game-7")
        val wrapper = run.logInWithPassword(player)
        // Runs the widget work that the login scheduled, before the views are read.
        run.runScheduledWork(GamesWidgetWorker::class.java)

        val small = widgets.getViewFor(1)
        // A hidden progress view and a BitmapDrawable in the first tile show that images were
        // loaded, not just that the layout was inflated.
        assertEquals(View.GONE, small.findViewById<View>(R.id.progressGamesWidget).visibility)
        assertTrue(small.findViewById<ImageView>(R.id.iv_game_0).drawable is BitmapDrawable)
        val large = widgets.getViewFor(2)
        listOf(R.id.ivGameAreaBackground, R.id.ivGameAreaBackground1, R.id.iv_game_0, R.id.iv_game_1).forEach {
            assertTrue(large.findViewById<ImageView>(it).drawable is BitmapDrawable)
        }
        // The player's list comes first; a tap on a tile opens that game through the app's deep link.
        large.findViewById<View>(R.id.ivGameAreaBackground1).performClick()
        assertEquals("dravivo://launchGame?slug=game-7&from=widget", shadowOf(app).nextStartedActivity.dataString)

        // The page's logout call comes over the JavaScript bridge with an empty JSON body, and it
        // is this call that schedules the logout worker run next.
        wrapper.webView.bridge().playerLogout("{}")
        run.runScheduledWork(GamesWidgetLogoutWorker::class.java)
        listOf(1, 2).map { widgets.getViewFor(it) }.forEach {
            assertEquals(View.GONE, it.findViewById<View>(R.id.viewGamesWidget).visibility)
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.tvWidgetLoggedOut).visibility)
        }
    }
}
