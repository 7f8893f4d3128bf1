/*
 * Abstracts a storage location: its directory, free bytes and file writes.
 */
package storage

import java.io.File

interface StorageProvider {
    val externalDir: File
    val availableBytes: Long
    fun writeFile(fileName: String, bytes: ByteArray): Boolean
}
