/*
 * Both widget providers call in here with a Context. An entry point taken from the application
 * supplies the login check and the event listener. updateWidgets checks login away from the caller
 * and queues one-time work for whichever worker fits.
 */
package com.dravivo.casino.ui.widget.games

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.casino.tracking.CheckLocalUserLoggedInUseCase
import app.tracking.api.ExtendedEventListener
import com.dravivo.casino.ui.widget.games.data.GamesWidgetLogoutWorker
import com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * What both games widget providers do: a logged-in player's widgets get their games from
 * GamesWidgetWorker, otherwise GamesWidgetLogoutWorker shows the logged-out widget.
 */
object GamesWidgetHelper {

    fun updateWidgets(context: Context) {
        val entryPoint = entryPoint(context)
        // The login check runs in a coroutine, so the caller is not held while it runs; the work
        // is queued only after the check ends.
        GlobalScope.launch {
            val worker = if (entryPoint.checkLocalUserLoggedInUseCase()) {
                GamesWidgetWorker::class.java
            } else {
                GamesWidgetLogoutWorker::class.java
            }
            // Each call queues a new one-time request; nothing here replaces work already queued.
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(worker))
        }
    }

    fun onWidgetAdded(context: Context, widgetType: String) {
        entryPoint(context).trackingManager.onWidgetAdded(widgetType)
    }

    fun onWidgetRemoved(context: Context, widgetType: String) {
        entryPoint(context).trackingManager.onWidgetRemoved(widgetType)
    }

    private fun entryPoint(context: Context) =
        EntryPointAccessors.fromApplication(context, GamesWidgetEntryPoint::class.java)

    interface GamesWidgetEntryPoint {

        val checkLocalUserLoggedInUseCase: CheckLocalUserLoggedInUseCase
        val trackingManager: ExtendedEventListener
    }
}
