package app.auth2

import com.google.protobuf.InvalidProtocolBufferException
import datastore.SerializationException
import datastore.Serializer
import java.io.InputStream
import java.io.OutputStream

object LoginStateSerializer : Serializer<Session> {
    /**
     * The empty Session, with every field unset.
     */
    override val defaultValue: Session
        get() = Session.getDefaultInstance()

    override fun readFrom(input: InputStream): Session {
        try {
            return Session.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // The protobuf parse failure is rethrown as SerializationException, keeping the cause.
            throw SerializationException("Cannot read proto.", e)
        }
    }

    override fun writeTo(
        t: Session,
        output: OutputStream
    ) {
        t.writeTo(output)
    }
}
