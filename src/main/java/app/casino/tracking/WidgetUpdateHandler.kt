/*
 * Stores a widget refresh time as the session repository's last sync time.
 */
package app.casino.tracking

import app.session.SessionRepository

class WidgetUpdateHandler(
    private val widgetUpdateRepository: SessionRepository,
) {
    fun refreshWidget(time: Long) {
        widgetUpdateRepository.setLastSyncTime(time)
    }
}
