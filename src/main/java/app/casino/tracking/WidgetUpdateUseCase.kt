/*
 * Refreshing widgets here only clears the SessionRepository and does nothing else.
 */
package app.casino.tracking

import app.session.SessionRepository

public class WidgetUpdateUseCase(
    private val widgetUpdateRepository: SessionRepository,
) {
    public suspend fun refreshWidgets() {
        widgetUpdateRepository.clear()
    }
}
