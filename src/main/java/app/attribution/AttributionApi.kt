package app.attribution

import bp.a_2
import bp.o_2
import bp.s_2
import com.dravivo.data.casino.model.attribution.request.AttributionNewRequest
import com.dravivo.data.casino.model.attribution.request.AttributionRequest
import okhttp3.ResponseBody
import retrofit2.Response

interface AttributionApi {

    /**
     * Both calls return the raw Response, so non-2xx statuses reach the caller as values rather
     * than exceptions.
     */
    @o_2("casino-player/player-attribution/api/v2/referrer/{trackingId}")
    suspend fun postReferrer(
        @s_2("trackingId") doubleTrackingId: String,
        @a_2 request: AttributionRequest
    ): Response<ResponseBody>

    /**
     * There is no path id here; the tracking id travels inside AttributionNewRequest.
     */
    @o_2("casino-player/attribution-service/api/v1/collect-native-hits")
    suspend fun collectNativeHits(@a_2 request: AttributionNewRequest): Response<ResponseBody>
}
