/*
 * Declares the Retrofit session endpoints. Both return the raw Response, so callers can inspect
 * status codes.
 */
package data.session

import okhttp3.ResponseBody
import com.dravivo.data.casino.model.session.summary.response.SessionSummaryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SessionService {
    /**
     * The marketCode and sessionId path segments are filled from the annotated parameters.
     */
    @GET("common/session/summary/{marketCode}/{sessionId}")
    suspend fun getSessionSummary(
        @Path("marketCode") code: String,
        @Path("sessionId") sessionId: String
    ): Response<SessionSummaryResponse>

    /**
     * The POST is sent without a request body.
     */
    @POST("common/command/touch")
    suspend fun touch(): Response<ResponseBody>
}
