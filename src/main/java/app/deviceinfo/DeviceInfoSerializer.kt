/*
 * Converts DeviceInfo2 protobuf messages to and from the byte streams a DataStore reads and
 * writes.
 */
package app.deviceinfo

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object DeviceInfoSerializer : Serializer<DeviceInfo2> {
    /**
     * DataStore uses this when no data exists yet, so the device id then starts empty.
     */
    override val defaultValue: DeviceInfo2
        get() = DeviceInfo2.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DeviceInfo2 {
        try {
            return DeviceInfo2.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // CorruptionException is the type DataStore uses to signal unreadable stored data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: DeviceInfo2, output: OutputStream) {
        t.writeTo(output)
    }
}
