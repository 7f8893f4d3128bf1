/*
 * Stores widget state in a proto DataStore and exposes it through blocking calls: tutorial display
 * count, completion flag, last-shown timestamp, and a list of sessions with their game slugs.
 * Getters read the store's current snapshot. Setters rewrite one field of a builder copy inside
 * updateData. Each call runs through runBlocking and holds the calling thread until the store
 * answers.
 */
package widgetupdate.local

import androidx.datastore.core.DataStore
import app.widget.sessionsummary.WidgetSessionDomainModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class LocalWidgetUpdateDataSource(private val dataStore: DataStore<WidgetUpdate>) {

  /**
   * Waits for the first value the store emits, so each getter sees the latest persisted snapshot.
   */
  private fun loadWidgetUpdateData(): WidgetUpdate {
    return runBlocking { dataStore.data.first() }
  }

  private fun buildSessionProto(session: WidgetSessionDomainModel): WidgetSessionProto =
    WidgetSessionProto.newBuilder()
      .setSessionId(session.sessionId)
      .addAllGameSlugs(session.gameSlugs)
      .build()

  fun clearSessions() {
    runBlocking { dataStore.updateData { it.toBuilder().clearSessions().build() } }
  }

  fun getLastTutorialShownTimestamp(): Long {
    return loadWidgetUpdateData().lastTutorialShownTimestamp
  }

  fun getSessions(): List<WidgetSessionDomainModel> {
    return loadWidgetUpdateData().sessionsList.map { domainModel ->
      WidgetSessionDomainModel(
        sessionId = domainModel.sessionId,
        gameSlugs = domainModel.gameSlugsList.toSet(),
      )
    }
  }

  fun getTutorialDisplayCount(): Int {
    return loadWidgetUpdateData().tutorialDisplayCount
  }

  fun incrementTutorialDisplayCount() {
    runBlocking {
      dataStore.updateData {
        // The read and the write happen in one updateData transform, so two concurrent increments
        // both count: 3 becomes 5, not 4.
        it.toBuilder().setTutorialDisplayCount(it.tutorialDisplayCount + 1).build()
      }
    }
  }

  fun isTutorialCompleted(): Boolean {
    return loadWidgetUpdateData().tutorialCompleted
  }

  fun saveSessions(sessions: List<WidgetSessionDomainModel>) {
    runBlocking {
      dataStore.updateData {
        it
          .toBuilder()
          .clearSessions()
          .addAllSessions(sessions.map(::buildSessionProto))
          .build()
      }
    }
  }

  fun setLastTutorialShownTimestamp(timestamp: Long) {
    runBlocking {
      dataStore.updateData { it.toBuilder().setLastTutorialShownTimestamp(timestamp).build() }
    }
  }

  fun setTutorialCompleted(completed: Boolean) {
    runBlocking {
      dataStore.updateData { it.toBuilder().setTutorialCompleted(completed).build() }
    }
  }
}
