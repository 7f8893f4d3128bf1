/*
 * Small games widget: each update hands refreshing to GamesWidgetHelper, and the first placed and
 * last removed widget are reported under the type widget_small.
 */
package com.dravivo.casino.ui.widget.games

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

class GamesWidgetProviderSmall : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        GamesWidgetHelper.updateWidgets(context)
    }

    override fun onEnabled(context: Context) {
        GamesWidgetHelper.onWidgetAdded(context, "widget_small")
    }

    override fun onDisabled(context: Context) {
        GamesWidgetHelper.onWidgetRemoved(context, "widget_small")
    }
}
