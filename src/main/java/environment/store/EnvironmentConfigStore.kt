/*
 * Creates a DataStore of the config protobuf message, persisted in environment_config.pb in the
 * app's datastore directory and encoded by the matching serializer.
 */
package environment.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.proto.config.ConfigMessage
import app.proto.config.EnvironmentConfigSerializer

object EnvironmentConfigStore {

    fun createDataStore(context: Context): DataStore<ConfigMessage> =
        DataStoreFactory.create(EnvironmentConfigSerializer) { context.dataStoreFile("environment_config.pb") }
}
