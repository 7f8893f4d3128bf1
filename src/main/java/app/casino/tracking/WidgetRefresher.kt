/*
 * Calls deleteAll on the session repository; nothing else is done here.
 */
package app.casino.tracking

import app.session.SessionRepository

class WidgetRefresher(
    private val widgetUpdateRepository: SessionRepository
) {

    fun refreshWidgets() {
        widgetUpdateRepository.deleteAll()
    }
}
