/*
 * Fetches the newest app version and downloads update files through VersionService, turning each
 * HTTP response into an ApiResult. Both calls run inside ApiCallHelper.call with a fallback error.
 * A 200 maps to success, and any other code becomes a ServerError carrying the ErrorMapper
 * message.
 */
package app.version3

import app.version.VersionMapper
import app.result2.ApiResult
import app.update.ApiVersion
import app.update.UpdateFile
import app.update.UpdateLoadError
import app.update.VersionLoadError
import errors.ErrorMapper
import api.ApiCallHelper

class RemoteVersionDataSource(
    private val versionService: VersionService,
    private val versionResponseMapper: VersionMapper,
)  {
    suspend fun fetchLatestVersion(appId: String): ApiResult<ApiVersion, VersionLoadError> =
        ApiCallHelper.call(
            block = {
                val response = versionService.getLatestVersions(appId)
                when (response.code()) {
                    200 -> {
                        // The service returns at most one entry, newest first.
                        val versions = requireNotNull(response.body())
                        // A 200 with an empty list means the app has no published version, so it
                        // is reported as NotFound rather than a server error.
                        if (versions.isEmpty()) {
                            ApiResult.ErrorResult(VersionLoadError.NotFound)
                        } else {
                            // Only the first element is mapped to the domain ApiVersion.
                            val latestVersion = versionResponseMapper.toDomain(versions.first())
                            ApiResult.SuccessResult(latestVersion)
                        }
                    }
                    else -> ApiResult.ErrorResult(VersionLoadError.ServerError(ErrorMapper.toMessage(response)))
                }
            },
            fallback = VersionLoadError.Unknown("Fetching latest version failed")
        )

    suspend fun retrieveUpdate(
        url: String,
        versionCode: Int,
        versionName: String?,
        fileSize: Long,
    ): ApiResult<UpdateFile, UpdateLoadError> {
        return ApiCallHelper.call(
            block = {
                val response = versionService.downloadUpdate(url)
                when (response.code()) {
                    200 -> {
                        // The body is handed over unread and unclosed, so whoever receives
                        // UpdateFile.Stream must consume and close it. A null body fails
                        // checkNotNull.
                        val stream = checkNotNull(response.body()).byteStream()
                        ApiResult.SuccessResult(UpdateFile.Stream(stream))
                    }
                    else -> ApiResult.ErrorResult(UpdateLoadError.ServerError(ErrorMapper.toMessage(response)))
                }
            },
            fallback = UpdateLoadError.Unknown("Downloading update failed")
        )
    }
}
