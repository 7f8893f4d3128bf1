/*
 * Encodes a nullable String as a tag byte, 0 for null or 1 for present, followed by
 * FfiConverterString's encoding when present.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalString: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        // The tag byte is consumed even when the result is null, which leaves the buffer at the
        // start of the next field.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
