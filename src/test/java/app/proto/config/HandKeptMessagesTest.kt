/*
 * Checks that DeviceInfoSerializer reports bytes it cannot parse as a CorruptionException instead
 * of returning a value.
 */
package app.proto.config

import androidx.datastore.core.CorruptionException
import app.deviceinfo.DeviceInfoSerializer
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Test

class HandKeptMessagesTest {

    @Test(expected = CorruptionException::class)
    fun malformedDeviceInfoBytesAreReportedAsCorruption() {
        runBlocking { DeviceInfoSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x05, 0x41))) }
    }
}
