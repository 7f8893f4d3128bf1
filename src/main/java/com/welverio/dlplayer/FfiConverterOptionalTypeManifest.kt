/*
 * Encodes an optional Manifest by writing a presence tag byte, then letting
 * FfiConverterTypeManifest write or read the record itself when the tag is set.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeManifest: FfiConverterRustBuffer<Manifest?> {
    override fun read(buf: ByteBuffer): Manifest? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeManifest.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: Manifest?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeManifest.allocationSize_I7RO_PI(value)
        }
    }

    /**
     * A null writes a single 0 byte and no Manifest data, which matches the one byte counted by
     * allocationSize_I7RO_PI.
     */
    override fun write(value: Manifest?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeManifest.write(value, buf)
        }
    }
}
