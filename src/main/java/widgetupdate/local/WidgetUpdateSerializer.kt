/*
 * Lets DataStore keep a WidgetUpdate protobuf in a file: reads parse the stream, writes serialize
 * the message as it is, and the default instance serves when nothing is stored yet.
 */
package widgetupdate.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object WidgetUpdateSerializer : Serializer<WidgetUpdate> {

    override val defaultValue: WidgetUpdate
        get() = WidgetUpdate.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): WidgetUpdate {
        try {
            return WidgetUpdate.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapped so that DataStore sees unparseable bytes as corruption.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: WidgetUpdate, output: OutputStream) {
        t.writeTo(output)
    }
}
