/*
 * Encodes a list of floats as a 4-byte Int count followed by each element in FfiConverterFloat's
 * format, and read rebuilds a list of that length.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterSequenceFloat: FfiConverterRustBuffer<List<Float>> {
    override fun read(buf: ByteBuffer): List<Float> {
        // A negative count makes the List constructor throw IllegalArgumentException.
        val len = buf.getInt()
        return List<Float>(len) {
            FfiConverterFloat.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<Float>): ULong {
        // The length prefix is always 4 bytes, so three floats cost 4 bytes plus the sum of their
        // three per-item sizes.
        val sizeForLength = 4UL

        val sizeForItems = value.map { FfiConverterFloat.allocationSize_I7RO_PI_2(it) }.sum()

        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Float>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterFloat.write(it, buf)
        }
    }
}
