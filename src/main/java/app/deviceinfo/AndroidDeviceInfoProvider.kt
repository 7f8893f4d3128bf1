/*
 * Supplies the API level given at construction and a device id kept in a proto DataStore, with
 * blocking wrappers around the suspending store calls.
 */
package app.deviceinfo

import androidx.datastore.core.DataStore
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AndroidDeviceInfoProvider(
    override val apiLevel: Int,
    private val dataStore: DataStore<DeviceInfo2>
) : DeviceInfoProvider {
    /**
     * runBlocking holds the calling thread until the store emits its first value, so deviceId must
     * not be read on the main thread.
     */
    private fun readGeneratedDeviceId(): String? =
        runBlocking {
            dataStore.data.first().deviceId
        }

    private fun saveGeneratedDeviceId(deviceId: String) =
        runBlocking {
            dataStore.updateData {
                // A non-empty id already stored is kept, so a concurrent writer that saved first
                // wins.
                if (it.deviceId.isNullOrEmpty()) it.toBuilder().setDeviceId(deviceId).build() else it
            }
        }

    // Generates and stores a random id the first time none is stored yet.
    override val deviceId: String
        get() {
            var deviceId = readGeneratedDeviceId()
            if (deviceId.isNullOrEmpty()) {
                deviceId = UUID.randomUUID().toString()
                saveGeneratedDeviceId(deviceId)
                // Rereading returns the id that actually ended up stored, which can differ from
                // the one generated just above.
                deviceId = checkNotNull(readGeneratedDeviceId())
            }
            return deviceId
        }
}
