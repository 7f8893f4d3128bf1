/*
 * Loads the newest version information and obtains a verified update file, checking local storage
 * before the network. Version lookups go to the remote source, and a successful result is kept in
 * memory for ten minutes through cachedResult and lastFetchTime. Update retrieval first asks the
 * local store, and a found file is accepted only if its MD5 matches the expected value; otherwise
 * the updates directory is cleared. When the file is not downloaded and free space suffices, the
 * private download path fetches the stream, checks its hash, saves it and reloads it from local
 * storage.
 */
package app.version2

import app.update.UpdateFile
import app.update.UpdateLoadError
import app.update.ApiVersion
import app.update.VersionLoadError
import ib.UpdateStorage
import app.util.md5Hex
import app.version3.RemoteVersionDataSource
import storage.StorageProvider
import java.util.concurrent.TimeUnit

class VersionRepository(
    private val localVersionDataSource: UpdateStorage,
    private val remoteVersionDataSource: RemoteVersionDataSource,
    private val deviceStorageProvider: StorageProvider
) {
    /**
     * Holds the last successful version result; errors are never cached, so a failing fetch is
     * retried on the next call.
     */
    private var cachedResult: app.result2.ApiResult<ApiVersion, VersionLoadError>? = null
    /**
     * -1 means nothing has been fetched yet; the value only matters when cachedResult is non-null.
     */
    private var lastFetchTime: Long = -1

    suspend fun fetchLatestVersion(platform: String): app.result2.ApiResult<ApiVersion, VersionLoadError> {
        // If the fetch happened at minute 0, a call at minute 9 reuses the cache and a call at
        // minute 11 goes to the remote source again.
        val isCacheValid = cachedResult != null &&
                (System.currentTimeMillis() - lastFetchTime) <= TimeUnit.MINUTES.toMillis(10)

        if (!isCacheValid) {
            when (val result = remoteVersionDataSource.fetchLatestVersion(platform)) {
                is app.result2.ApiResult.SuccessResult -> {
                    cachedResult = result
                    lastFetchTime = System.currentTimeMillis()
                    return result
                }
                is app.result2.ApiResult.ErrorResult -> return result
            }
        }

        // Reached only when the cache was valid, because both remote branches return, so
        // cachedResult is non-null.
        return cachedResult!!
    }

    suspend fun retrieveUpdate(
        url: String,
        version: Int,
        md5Checksum: String?,
        length: Long
    ): app.result2.ApiResult<UpdateFile, UpdateLoadError> {
        // A null checksum throws IllegalArgumentException before any storage is touched.
        requireNotNull(md5Checksum) { "MD5 Checksum String is required" }

        when (val result = localVersionDataSource.loadUpdateFile(url, version, null, length)) {
            is app.result2.ApiResult.SuccessResult -> {
                val data: UpdateFile.UpdateFileFound = (result.data as? UpdateFile.UpdateFileFound)
                    ?: error("UpdateDownloadData must be Local")

                val file = checkNotNull(data.file)
                val fileHash = file.readBytes().md5Hex()

                return if (fileHash == md5Checksum) {
                    app.result2.ApiResult.SuccessResult(UpdateFile.UpdateFileFound(file))
                } else {
                    localVersionDataSource.clearUpdatesDir()
                    app.result2.ApiResult.ErrorResult(UpdateLoadError.ChecksumMismatch)
                }
            }
            is app.result2.ApiResult.ErrorResult -> {
                // Downloading needs free space of a bit more than twice the update size
                val requiredStorage = length * 2.2
                // For example, a 100 MB update needs at least 220 MB available.
                val hasEnoughStorage = deviceStorageProvider.availableBytes >= requiredStorage

                return when {
                    // Only a not-downloaded error leads to a download. Other local errors pass
                    // through unchanged, except when space is short, where NotEnoughStorage takes
                    // precedence.
                    result.error is UpdateLoadError.UpdateNotDownloaded && hasEnoughStorage -> {
                        downloadUpdate(url, version, md5Checksum)
                    }
                    else -> {
                        if (!hasEnoughStorage) {
                            app.result2.ApiResult.ErrorResult(UpdateLoadError.NotEnoughStorage)
                        } else {
                            result
                        }
                    }
                }
            }
        }
    }

    private suspend fun downloadUpdate(
        url: String,
        version: Int,
        md5Checksum: String
    ): app.result2.ApiResult<UpdateFile, UpdateLoadError> {
        return when (val remoteResult = remoteVersionDataSource.retrieveUpdate(url, version, null, 0)) {
            is app.result2.ApiResult.SuccessResult -> {
                val remoteData = (remoteResult.data as? UpdateFile.Stream)
                    ?: error("UpdateDownloadData must be Remote")
                
                // Reads the whole download into memory, and use closes the stream afterwards even
                // if reading throws.
                val data = remoteData.stream.use {
                    it.readBytes()
                }
                
                val downloadedHash = data.md5Hex()
                if (downloadedHash == md5Checksum) {
                    when (localVersionDataSource.saveUpdate(data, version)) {
                        // Returns whatever the local store yields for the newly saved version.
                        true -> localVersionDataSource.loadUpdateFile(url, version, null, 0)
                        false -> app.result2.ApiResult.ErrorResult(UpdateLoadError.SaveFailed)
                    }
                } else {
                    app.result2.ApiResult.ErrorResult(UpdateLoadError.ChecksumMismatch)
                }
            }
            is app.result2.ApiResult.ErrorResult -> 
                app.result2.ApiResult.ErrorResult(UpdateLoadError.Other("Update file could not be downloaded"))
        }
    }

    companion object
}
