/*
 * Reads and writes the environment ConfigMessage for DataStore as protobuf bytes, and supplies the
 * message's default instance when nothing is stored yet.
 */
package app.proto.config

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object EnvironmentConfigSerializer : Serializer<ConfigMessage> {

    override val defaultValue: ConfigMessage
        get() = ConfigMessage.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ConfigMessage {
        try {
            return ConfigMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure in CorruptionException lets DataStore treat the stored
            // data as corrupt instead of raising a protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ConfigMessage, output: OutputStream) {
        t.writeTo(output)
    }
}
