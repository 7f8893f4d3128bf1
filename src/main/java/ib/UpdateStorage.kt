/*
 * Keeps downloaded update packages as updates/update-<number>.apk, resolved against the storage
 * provider's external directory, and checks them before use. saveUpdate deletes and recreates the
 * updates directory before writing, so earlier files there are removed first. loadUpdateFile
 * reports a file as found only when it exists and its size and MD5 match.
 */
package ib

import java.io.File
import java.security.MessageDigest

import storage.StorageProvider

import app.update.UpdateFile
import app.update.UpdateLoadError

import app.result2.ApiResult

class UpdateStorage(
    private val deviceStorageProvider: StorageProvider
) {
    private fun updateFile(updateNumber: Int) = File(
        deviceStorageProvider.externalDir.absolutePath,
        updateFileName(updateNumber)
    )

    private fun updateFileName(updateNumber: Int) = "$UPDATES_DIR_NAME/$UPDATE_FILE_NAME_PREFIX$updateNumber$UPDATE_FILE_NAME_SUFFIX"

    private fun updateExists(updateNumber: Int) = updateFile(updateNumber).exists()

    // Removes an existing updates directory and recreates it when [create] is set.
    private fun prepareUpdatesDir(create: Boolean = false): Boolean {
        val updatesDir = File(deviceStorageProvider.externalDir.absolutePath, UPDATES_DIR_NAME)
        // deleted is false both when no directory existed and when deleteRecursively could not
        // remove every file, so clearUpdatesDir cannot tell these cases apart.
        val deleted = if (updatesDir.exists()) updatesDir.deleteRecursively() else false

        // The mkdir result is ignored; the return value only reports the deletion.
        if (create) updatesDir.mkdir()
        return deleted
    }

    fun clearUpdatesDir(): Boolean {
        return prepareUpdatesDir()
    }

    suspend fun loadUpdateFile(
        token: String,
        updateNumber: Int,
        md5: String?,
        size: Long
    ): ApiResult<UpdateFile, UpdateLoadError> {
        // Existence is checked first, so a missing file never reaches the hashing step.
        return if (updateExists(updateNumber) && matchesExpected(updateFile(updateNumber), md5, size))
            ApiResult.SuccessResult(UpdateFile.UpdateFileFound(updateFile(updateNumber)))
        else
            ApiResult.ErrorResult(UpdateLoadError.UpdateNotDownloaded)
    }

    private fun matchesExpected(file: File, md5: String?, size: Long): Boolean {
        // A size of zero or less skips the length check, so size 0 accepts any length.
        if (size > 0 && file.length() != size) return false
        // With no MD5 given, passing the size check is enough.
        if (md5 == null) return true
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            // The file is hashed in 8 KB chunks, so a large APK is never held in memory at once.
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte becomes two lowercase hex digits, and a negative byte is formatted unsigned,
        // so -1 gives "ff"; the whole digest is 32 characters.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        // Trimming and ignoring case let a hash such as " ABCDEF… " match the computed lowercase
        // one.
        return actual.equals(md5.trim(), ignoreCase = true)
    }

    fun saveUpdate(byteArray: ByteArray, updateNumber: Int): Boolean {
        prepareUpdatesDir(create = true)
        // Success depends only on writeFile, so a failed directory recreation shows up only
        // through this result.
        return deviceStorageProvider.writeFile(updateFileName(updateNumber),byteArray)
    }

    companion object {
        private const val UPDATES_DIR_NAME = "updates"
        private const val UPDATE_FILE_NAME_PREFIX = "update-"
        private const val UPDATE_FILE_NAME_SUFFIX = ".apk"
    }
}
