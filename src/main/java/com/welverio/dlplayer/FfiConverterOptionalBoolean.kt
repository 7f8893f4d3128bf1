/*
 * Encodes a nullable Boolean into a byte buffer and back as one tag byte, 0 for null or 1 for
 * present, followed by the value in FfiConverterBoolean's format only when present.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalBoolean: FfiConverterRustBuffer<Boolean?> {
    override fun read(buf: ByteBuffer): Boolean? {
        // Only a zero tag means null, so any nonzero tag byte leads to reading a Boolean value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterBoolean.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: Boolean?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterBoolean.allocationSize_I7RO_PI_2(value)
        }
    }

    override fun write(value: Boolean?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterBoolean.write(value, buf)
        }
    }
}
