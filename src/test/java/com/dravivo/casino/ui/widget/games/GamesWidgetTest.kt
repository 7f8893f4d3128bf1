package com.dravivo.casino.ui.widget.games

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.casino.tracking.GetGamesDataUseCase
import app.games.mapper.GameResponseMapper
import app.games.remote.GamesRemoteRepository
import com.dravivo.casino.ui.widget.games.data.GamesWidgetLogoutWorker
import com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker
import com.dravivo.data.casino.repository.games.remote.GamesService
import com.dravivo.data.casino.repository.games.remote.RemoteGamesDataSource
import datajobs.Wiring
import kotlinx.coroutines.runBlocking
import navigation.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesWidgetTest {

    private val wiring = Wiring()
    private val context: Context = wiring.context
    private val appWidgetManager = shadowOf(AppWidgetManager.getInstance(context))

    @After
    fun stop() = wiring.stop()

    private fun placeWidget(id: Int, provider: Class<*>): Int =
        id.also { appWidgetManager.bindAppWidgetId(it, ComponentName(context, provider)) }

    @Test
    fun theWorkerFillsTheWidgetsWithTheLoggedInPlayersGames() = runBlocking {
        wiring.logIn()
        wiring.player.myList += listOf("game-5", "game-7")
        val small = placeWidget(1, GamesWidgetProviderSmall::class.java)
        val large = placeWidget(2, GamesWidgetProviderLarge::class.java)
        val getGamesData = GetGamesDataUseCase(
            GamesRemoteRepository(RemoteGamesDataSource(wiring.servicesService(GamesService::class.java), GameResponseMapper())),
            wiring.userRepository, wiring.dispatchers, wiring.sessionStore
        )
        val worker = TestListenableWorkerBuilder<GamesWidgetWorker>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                GamesWidgetWorker(appContext, workerParameters, getGamesData)
        }).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val smallView = appWidgetManager.getViewFor(small)
        assertEquals(View.GONE, smallView.findViewById<View>(R.id.progressGamesWidget).visibility)
        assertEquals(View.VISIBLE, smallView.findViewById<View>(R.id.viewGamesWidget).visibility)
        val largeView = appWidgetManager.getViewFor(large)
        listOf(R.id.ivGameAreaBackground, R.id.ivGameAreaBackground1, R.id.iv_game_0, R.id.iv_game_1).forEach {
            assertTrue(largeView.findViewById<ImageView>(it).drawable is BitmapDrawable)
        }
        // The player's list comes first; a tap on a tile opens that game through the app's deep link.
        largeView.findViewById<View>(R.id.ivGameAreaBackground1).performClick()
        assertEquals("dravivo://launchGame?slug=game-7&from=widget",
            shadowOf(context as Application).nextStartedActivity.dataString)
    }

    @Test
    fun afterLogoutTheLogoutWorkerShowsTheLoggedOutWidget() {
        val small = placeWidget(1, GamesWidgetProviderSmall::class.java)
        val worker = TestListenableWorkerBuilder<GamesWidgetLogoutWorker>(context).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val view = appWidgetManager.getViewFor(small)
        assertEquals(View.GONE, view.findViewById<View>(R.id.viewGamesWidget).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvWidgetLoggedOut).visibility)
    }
}
