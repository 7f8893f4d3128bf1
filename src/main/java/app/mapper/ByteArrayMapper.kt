/*
 * Wraps the byte array in a ByteBuffer without copying, so both share the same bytes.
 */
package app.mapper

import java.nio.ByteBuffer
import coil.request.Options

/** Converts [ByteArray]s into [ByteBuffer]s. */
class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(value: ByteArray, options: Options): ByteBuffer =
        ByteBuffer.wrap(value)
}
