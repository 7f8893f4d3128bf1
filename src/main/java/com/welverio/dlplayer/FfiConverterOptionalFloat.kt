/*
 * Encodes a nullable Float as a tag byte, 0 for null or 1 for present, followed by
 * FfiConverterFloat's encoding of the value.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalFloat: FfiConverterRustBuffer<Float?> {
    override fun read(buf: ByteBuffer): Float? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterFloat.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: Float?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterFloat.allocationSize_I7RO_PI_2(value)
        }
    }

    /**
     * The tag byte comes before the value because read tests the tag first, and any other order
     * would misalign the fields that follow.
     */
    override fun write(value: Float?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterFloat.write(value, buf)
        }
    }
}
