/*
 * doWork builds one pending intent for the app's launch activity, then handles each provider,
 * small and large, in turn. For each one it builds that provider's layout as RemoteViews, hides
 * the progress and games views, shows the logged-out text with the tap action, and pushes the
 * result to every widget id of that provider. It always reports success.
 */
package com.dravivo.casino.ui.widget.games.data

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dravivo.casino.ui.widget.games.GamesWidgetProviderLarge
import com.dravivo.casino.ui.widget.games.GamesWidgetProviderSmall
import navigation.R

/**
 * After logout, every placed games widget shows the logged-out message instead of the player's
 * games; a tap on it opens the app.
 */
class GamesWidgetLogoutWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        // FLAG_IMMUTABLE keeps the widget host from altering the launch intent; the one request
        // code 0 serves both layouts.
        val openApp = PendingIntent.getActivity(applicationContext, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        listOf(
            GamesWidgetProviderSmall::class.java to R.layout.widget_small_layout,
            GamesWidgetProviderLarge::class.java to R.layout.widget_large_layout
        ).forEach { (providerClass, layoutId) ->
            val remoteViews = RemoteViews(applicationContext.packageName, layoutId)
            remoteViews.setViewVisibility(R.id.progressGamesWidget, View.GONE)
            remoteViews.setViewVisibility(R.id.viewGamesWidget, View.GONE)
            remoteViews.setViewVisibility(R.id.tvWidgetLoggedOut, View.VISIBLE)
            remoteViews.setOnClickPendingIntent(R.id.tvWidgetLoggedOut, openApp)
            // If no widget of this provider is placed, the id array is empty and nothing is drawn.
            appWidgetManager.updateAppWidget(
                appWidgetManager.getAppWidgetIds(ComponentName(applicationContext, providerClass)), remoteViews
            )
        }
        return Result.success()
    }
}
