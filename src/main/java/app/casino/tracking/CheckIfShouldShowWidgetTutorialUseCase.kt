/*
 * Emits, as a single-value Flow, whether the widget tutorial should be shown, by combining session
 * state from the session repository with the user's game slugs. Every path emits one Boolean and
 * then ends, and the checks run again on each collection.
 */
package app.casino.tracking

import app.session.SessionRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import user.repository.UserRepository

class CheckIfShouldShowWidgetTutorialUseCase(
    private val widgetUpdateRepository: SessionRepository,
    private val userRepository: UserRepository
) {
    fun shouldShowWidgetTutorial(): Flow<Boolean> = flow {
        val hasWidgetSessions = widgetUpdateRepository.hasSessions()
        val sessionCount = widgetUpdateRepository.getSessionCount()
        val lastSyncTime = widgetUpdateRepository.getLastSyncTime()
        val currentTime = System.currentTimeMillis()

        // Only eligible when nothing was shown yet, fewer than 2 sessions and the cache window has passed
        if (hasWidgetSessions || sessionCount >= 2 || (currentTime-lastSyncTime) < cacheDuration) {
            emit(false)
           return@flow
        }

        var userSlugs = userRepository.slugs
        if (userSlugs.isEmpty()) {
            emit(false)
            return@flow
        }

        var matchingSessionCount = 0
        // Only the first three sessions are checked, and true needs each of them to share at least
        // one slug with the user, so two matches out of three still give false.
        val sessions = widgetUpdateRepository.getSessions().take(3)

        sessions.forEach { session ->
            if (session.gameSlugs.any { slug -> userSlugs.contains(slug) }) {
                matchingSessionCount++
            }
        }
        if (matchingSessionCount >= 3) {
            emit(true)
            return@flow
        }
        if (sessions.size > 3) {
            widgetUpdateRepository.clear()
            widgetUpdateRepository.setSyncPending(true)
            emit(false)
            return@flow
        }
        emit(false)
    }
    companion object {
        private val CACHE_DURATION_MS = TimeUnit.DAYS.toMillis(90)
        val cacheDuration: Long
            get() {
                return CACHE_DURATION_MS
            }
    }
}
