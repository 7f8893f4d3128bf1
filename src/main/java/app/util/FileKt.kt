/*
 * Writes bytes to a file, replacing its contents, and returns false instead of throwing.
 */
package app.util

import java.io.File
import java.io.FileOutputStream

fun File.writeBytes(byteArray: ByteArray): Boolean {
    return try {
        FileOutputStream(this).use { it.write(byteArray) }
        true
    } catch (e: Throwable) {
        false
    }
}
