package app.widget.sessionsummary

/**
 * Domain model for the widget sessions
 *
 * @param sessionId the session id
 * @param gameSlugs the game slugs
 */
data class WidgetSessionDomainModel(val sessionId: String, val gameSlugs: Set<String>)
