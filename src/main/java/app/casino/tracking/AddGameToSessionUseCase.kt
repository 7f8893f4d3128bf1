/*
 * Adds a game slug to the signed-in user's widget session entry, keyed by the email from the login
 * store. It reads the repository's sync time and session state, and either returns early or writes
 * the full session list back in one save call. All of this runs on the computation dispatcher.
 */
package app.casino.tracking

import app.auth2.LoginSessionStore
import app.coroutine.DispatcherProvider
import app.session.SessionRepository
import app.widget.sessionsummary.WidgetSessionDomainModel
import kotlinx.coroutines.withContext

class AddGameToSessionUseCase(
    private val widgetUpdateRepository: SessionRepository,
    private val sessionManager: LoginSessionStore,
    private val dispatchers: DispatcherProvider
) {

    suspend operator fun invoke(gameSlug: String) {
        withContext(dispatchers.computationContext) {
            val lastSyncTime = widgetUpdateRepository.getLastSyncTime()
            // Sessions are only updated when none exist and the last sync is older than the cache duration
            if (widgetUpdateRepository.hasSessions() ||
                System.currentTimeMillis() - lastSyncTime < CheckIfShouldShowWidgetTutorialUseCase.cacheDuration
            ) {
                return@withContext
            }
            val userId = sessionManager.getEmail()
            val sessions = widgetUpdateRepository.getSessions().toMutableList()
            // indexOfFirst gives -1 when no entry's sessionId equals this email, and -1 selects
            // the append branch below.
            val existingIndex = sessions.indexOfFirst { it.sessionId == userId }

            if (existingIndex != -1) {
                val session = sessions[existingIndex]
                // gameSlugs is a set, so adding a slug it already holds leaves the entry
                // unchanged. copy keeps the entry's other fields.
                sessions[existingIndex] = session.copy(gameSlugs = session.gameSlugs + gameSlug)
            } else {
                sessions.add(WidgetSessionDomainModel(userId, setOf(gameSlug)))
            }

            // The complete list is passed back, including entries for other users that were read
            // above.
            widgetUpdateRepository.saveSessions(sessions)
        }
    }
}
