package app.proto.config

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * The stored environment config, emitted again after every save.
 */
class GetCurrentEnvironmentConfigUseCase(
    private val dataStore: DataStore<ConfigMessage>
) {
    fun execute(): Flow<ConfigMessage> = dataStore.data
}
