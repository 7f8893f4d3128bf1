package proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object ProtoSerializer: Serializer<ProtoMessage> {

    override val defaultValue: ProtoMessage
        get() = ProtoMessage.getDefaultInstance()

    override fun readFrom(input: InputStream): ProtoMessage {
        try {
            return ProtoMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats a CorruptionException as a corrupt file rather than a plain I/O
            // failure, so parse errors are wrapped.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override fun writeTo(t: ProtoMessage, output: OutputStream) {
        t.writeTo(output)
    }
}
