/*
 * Lets a DataStore persist the Session protobuf. Reads parse the whole stream into a Session, and
 * writes emit its binary form. A parse failure surfaces as DataStore corruption.
 */
package app.auth2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object LoginStateSerializer : Serializer<Session> {
    /**
     * DataStore falls back to this empty Session when no stored data exists yet.
     */
    override val defaultValue: Session
        get() = Session.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Session {
        try {
            return Session.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // The protobuf parse failure is rethrown as CorruptionException, keeping the cause.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(
        t: Session,
        output: OutputStream
    ) {
        t.writeTo(output)
    }
}
