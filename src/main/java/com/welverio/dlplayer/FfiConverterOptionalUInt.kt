/*
 * Encodes a nullable UInt as a tag byte, 0 for null or 1 for present, then the value through
 * FfiConverterUInt's read, write and size methods.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalUInt: FfiConverterRustBuffer<UInt?> {
    override fun read(buf: ByteBuffer): UInt? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // The tag byte has already been consumed above, so the inner read starts at the value
        // bytes.
        return FfiConverterUInt.read_OGnWXxg(buf)
    }

    override fun allocationSize_I7RO_PI(value: UInt?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterUInt.allocationSize_j8A87jM(value)
        }
    }

    override fun write(value: UInt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUInt.write_qim9Vi0(value, buf)
        }
    }
}
