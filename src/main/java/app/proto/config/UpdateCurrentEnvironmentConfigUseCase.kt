package app.proto.config

import androidx.datastore.core.DataStore
import app.auth2.LoginSessionStore
import fb.LocalUserDataSource

/**
 * Replaces the stored fields and flags with the given ones. With [kill] set, the stored user and
 * session data are cleared first, since they belong to the environment being left.
 */
class UpdateCurrentEnvironmentConfigUseCase(
    private val localUserDataSource: LocalUserDataSource,
    private val sessionManager: LoginSessionStore,
    private val dataStore: DataStore<ConfigMessage>
) {
    suspend fun execute(fields: Map<String, String>, flags: Map<String, Boolean>, kill: Boolean) {
        if (kill) {
            localUserDataSource.clear()
            sessionManager.clear()
        }
        dataStore.updateData {
            it.toBuilder()
                .clearFields()
                .putAllFields(fields)
                .clearFlags()
                .putAllFlags(flags)
                .build()
        }
    }
}
