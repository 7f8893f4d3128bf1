package app.session

import app.widget.sessionsummary.WidgetSessionDomainModel
import widgetupdate.local.LocalWidgetUpdateDataSource

/**
 * Pass-through to the local widget data source, with no state of its own.
 */
class SessionRepository(
    private val dataSource: LocalWidgetUpdateDataSource
) {
    
    fun getSessions(): List<WidgetSessionDomainModel> {
        return dataSource.getSessions()
    }
    
    fun saveSessions(sessions: List<WidgetSessionDomainModel>) {
        dataSource.saveSessions(sessions)
    }
    
    /**
     * Calls clearSessions, which is a different data-source call from deleteAll below.
     * Sessions here are the widget tutorial's: count, completion and last shown time are the
     * tutorial's own.
     */
    fun clear() {
        dataSource.clearSessions()
    }
    
    fun getSessionCount(): Int {
        return dataSource.getTutorialDisplayCount()
    }
    
    fun hasSessions(): Boolean {
        return dataSource.isTutorialCompleted()
    }
    
    fun getLastSyncTime(): Long {
        return dataSource.getLastTutorialShownTimestamp()
    }
    
    fun setLastSyncTime(time: Long) {
        dataSource.setLastTutorialShownTimestamp(time)
    }
    
    fun setSyncPending(pending: Boolean) {
        dataSource.setTutorialCompleted(pending)
    }
    
    fun deleteAll() {
        dataSource.incrementTutorialDisplayCount()
    }
}
