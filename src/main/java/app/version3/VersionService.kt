package app.version3

import httpapi.DynamicUrl
import httpapi.HttpGet
import httpapi.PathParam
import httpapi.StreamResponse
import com.dravivo.data.casino.model.version.response.VersionResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface VersionService {

    /**
     * Sorting by versionCode descending with limit=1 means the list holds at most the newest
     * version.
     */
    @HttpGet("native/v1/apps/{appId}/versions?sort=versionCode:desc&limit=1")
    suspend fun getLatestVersions(
        @PathParam("appId") id: String
    ): Response<List<VersionResponse>>

    @StreamResponse
    @HttpGet
    suspend fun downloadUpdate(@DynamicUrl url: String): Response<ResponseBody>
}
