/*
 * Declares the two Retrofit POST endpoints for attribution hits. Both take a JSON body and return
 * the raw Response, so callers check the status code themselves instead of getting exceptions for
 * HTTP errors.
 */
package app.attribution

import com.dravivo.data.casino.model.attribution.request.AttributionNewRequest
import com.dravivo.data.casino.model.attribution.request.AttributionRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AttributionApi {

    @POST("casino-player/player-attribution/api/v2/referrer/{trackingId}")
    suspend fun postReferrer(
        @Path("trackingId") doubleTrackingId: String,
        @Body request: AttributionRequest
    ): Response<ResponseBody>

    @POST("casino-player/attribution-service/api/v1/collect-native-hits")
    suspend fun collectNativeHits(@Body request: AttributionNewRequest): Response<ResponseBody>
}
