package app.mapper

import java.nio.ByteBuffer
import coil.request.m_2

/** Converts [ByteArray]s into [ByteBuffer]s. */
class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    /**
     * ByteBuffer.wrap does not copy, so later writes to the array show through the returned
     * buffer.
     */
    override fun map(value: ByteArray, options: m_2): ByteBuffer =
        ByteBuffer.wrap(value)
}
