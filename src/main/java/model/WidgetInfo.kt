package model

import android.appwidget.AppWidgetProvider

/**
 * One kind of games widget: its provider, the layout and icon it shows, and its type name.
 */
data class WidgetInfo(
    val providerClass: Class<out AppWidgetProvider>,
    val layoutId: Int,
    val iconRes: Int,
    val widgetType: String
)
