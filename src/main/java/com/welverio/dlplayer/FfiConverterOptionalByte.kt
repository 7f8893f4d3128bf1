/*
 * Encodes a nullable Byte as a tag byte, 0 for null or 1 for present, then the value written by
 * FfiConverterByte when present.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalByte: FfiConverterRustBuffer<Byte?> {
    override fun read(buf: ByteBuffer): Byte? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterByte.read(buf)
    }

    /**
     * Mirrors write, so a null counts only its tag byte and a present value adds the inner
     * converter's reported size.
     */
    override fun allocationSize_I7RO_PI(value: Byte?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterByte.allocationSize_I7RO_PI_2(value)
        }
    }

    override fun write(value: Byte?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterByte.write(value, buf)
        }
    }
}
