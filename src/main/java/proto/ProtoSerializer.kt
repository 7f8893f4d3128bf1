/*
 * Converts PreviousUpdateData to and from protobuf bytes for a DataStore, using the default
 * instance when no file exists yet.
 */
package proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object ProtoSerializer: Serializer<PreviousUpdateData> {

    override val defaultValue: PreviousUpdateData
        get() = PreviousUpdateData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PreviousUpdateData {
        try {
            return PreviousUpdateData.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException lets DataStore's corruption handler,
            // if one is set, replace the data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: PreviousUpdateData, output: OutputStream) {
        t.writeTo(output)
    }
}
