/*
 * Encodes an optional list of ManifestTheme values by putting a presence tag byte in front of the
 * output of FfiConverterSequenceTypeManifestTheme.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeManifestTheme: FfiConverterRustBuffer<List<ManifestTheme>?> {
    override fun read(buf: ByteBuffer): List<ManifestTheme>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeManifestTheme.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: List<ManifestTheme>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present list always costs one byte more than the sequence converter reports for
            // it, while a null list costs exactly one byte.
            return 1UL + FfiConverterSequenceTypeManifestTheme.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: List<ManifestTheme>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeManifestTheme.write(value, buf)
        }
    }
}
