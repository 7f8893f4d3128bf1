/*
 * Encodes a list of strings that may be absent: a tag byte of 0 means null, and 1 means a list
 * follows in FfiConverterSequenceString's format.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceString: FfiConverterRustBuffer<List<String>?> {
    override fun read(buf: ByteBuffer): List<String>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceString.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: List<String>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceString.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: List<String>?, buf: ByteBuffer) {
        // An empty list is not null, so it gets tag 1 and its own sequence encoding, which keeps
        // null and empty distinct.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceString.write(value, buf)
        }
    }
}
