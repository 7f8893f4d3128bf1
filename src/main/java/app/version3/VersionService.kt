/*
 * Retrofit endpoints for an app's version list and for downloading an update from a URL given at
 * call time.
 */
package app.version3

import com.dravivo.data.casino.model.version.response.VersionResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VersionService {

    /**
     * The query sorts by versionCode descending and limits the result to one entry.
     */
    @GET("native/v1/apps/{appId}/versions?sort=versionCode:desc&limit=1")
    suspend fun getLatestVersions(
        @Path("appId") id: String
    ): Response<List<VersionResponse>>

    @Streaming
    @GET
    suspend fun downloadUpdate(@Url url: String): Response<ResponseBody>
}
