package app.proto.config

import androidx.datastore.core.CorruptionException
import app.deviceinfo.DeviceInfo2
import app.deviceinfo.DeviceInfoSerializer
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HandKeptMessagesTest {

    @Test
    fun configMessageAndDeviceInfoRoundTripThroughTheirBytes() {
        val config = ConfigMessage.getDefaultInstance().toBuilder()
            .putAllFields(mapOf("API_ENDPOINT" to "http://127.0.0.1:8080/api/", "MARKET_CODE" to "___en"))
            .putAllFlags(mapOf("IDDQD_ENABLED" to true))
            .build()
        val readConfig = ConfigMessage.parseFrom(ByteArrayInputStream(config.toByteArray()))
        assertEquals(config.fields, readConfig.fields)
        assertEquals(mapOf("IDDQD_ENABLED" to true), readConfig.flags)

        val device = DeviceInfo2.getDefaultInstance().toBuilder().setDeviceId("device-1").build()
        assertEquals("device-1", DeviceInfo2.parseFrom(ByteArrayInputStream(device.toByteArray())).deviceId)
    }

    @Test(expected = CorruptionException::class)
    fun malformedDeviceInfoBytesAreReportedAsCorruption() {
        runBlocking { DeviceInfoSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x05, 0x41))) }
    }
}
