/*
 * Lets DataStore store UserData as protobuf bytes: readFrom parses the stream and writeTo writes
 * the message. defaultValue is the empty message used when there is no stored data yet.
 */
package fb

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object UserDataSerializer : Serializer<UserData> {

    override val defaultValue: UserData
        get() = UserData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserData {
        try {
            return UserData.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Parse errors are rethrown as CorruptionException, the type DataStore treats as
            // corrupt data. Other IO errors pass through unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: UserData, output: OutputStream) {
        t.writeTo(output)
    }
}
