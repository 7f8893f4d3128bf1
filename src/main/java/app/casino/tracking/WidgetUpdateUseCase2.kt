/*
 * Resets session sync state by clearing the repository and then marking a sync pending at time
 * zero.
 */
package app.casino.tracking

import app.session.SessionRepository

class WidgetUpdateUseCase2(
    private val widgetUpdateRepository: SessionRepository
) {
    fun resetWidgetUpdates() {
        widgetUpdateRepository.clear()
        // Reset sync flags
        widgetUpdateRepository.setSyncPending(true)
        widgetUpdateRepository.setLastSyncTime(0L)
    }
}
