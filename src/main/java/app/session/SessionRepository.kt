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
     */
    fun clear() {
        dataSource.clearSessions()
    }
    
    fun getSessionCount(): Int {
        return dataSource.getSessionCount()
    }
    
    fun hasSessions(): Boolean {
        return dataSource.hasSessions()
    }
    
    fun getLastSyncTime(): Long {
        return dataSource.getLastSyncTime()
    }
    
    fun setLastSyncTime(time: Long) {
        dataSource.setLastSyncTime(time)
    }
    
    fun setSyncPending(pending: Boolean) {
        dataSource.setSyncPending(pending)
    }
    
    fun deleteAll() {
        dataSource.deleteAll()
    }
}
