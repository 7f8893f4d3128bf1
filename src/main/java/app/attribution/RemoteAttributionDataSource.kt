/*
 * Sends attribution hits through AttributionApi and turns each response into an ApiResult. Both
 * public methods use one generic helper. It serializes the parameter map to JSON text, reparses
 * that text as a kotlinx JsonObject with the shared JsonParser, wraps it in the endpoint's request
 * type and runs the call inside ApiCallHelper.call. postReferrer puts the tracking id in the URL
 * path and builds its body with a client id. collectNativeHits puts both the tracking id and the
 * user agent in the body.
 */
package app.attribution

import api.ApiCallHelper
import app.attribution.model.AttributionData
import app.attribution.model.AttributionError
import errors.ErrorMapper
import json.JsonParser
import app.result2.ApiResult
import com.dravivo.data.casino.model.attribution.request.AttributionNewRequest
import com.dravivo.data.casino.model.attribution.request.AttributionRequest
import kotlinx.serialization.json.JsonObject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class RemoteAttributionDataSource(
    private val service: AttributionApi,
    private val jsonParser: JsonParser
) {
    suspend fun attributionHitResource(
        doubleTrackingId: String,
        clientId: String,
        hitParametersMap: Map<String, Any>,
    ): ApiResult<AttributionData, AttributionError> {
        return performAttributionCall(
            params = hitParametersMap,
            builder = { AttributionRequest(it, clientId) },
            apiCall = { service.postReferrer(doubleTrackingId = doubleTrackingId, request = it) },
            unexpectedErrorMessage = "Attribution Hit Failed"
        )
    }

    suspend fun newAttributionHitResource(
        doubleTrackingId: String,
        userAgent: String,
        hitParametersMap: Map<String, Any>,
    ): ApiResult<AttributionData, AttributionError> {
        return performAttributionCall(
            params = hitParametersMap,
            builder = { AttributionNewRequest(doubleTrackingId, userAgent, it) },
            apiCall = { service.collectNativeHits(request = it) },
            unexpectedErrorMessage = "New Attribution Hit Failed"
        )
    }

    /**
     * T is the endpoint's request body type, and the compiler checks that builder and apiCall
     * agree on it.
     */
    private suspend fun <T> performAttributionCall(
        params: Map<String, Any>,
        builder: (JsonObject) -> T,
        apiCall: suspend (T) -> Response<ResponseBody>,
        unexpectedErrorMessage: String
    ): ApiResult<AttributionData, AttributionError> {
        return ApiCallHelper.call(
            block = {
                val hitParametersJson = JSONObject(params).toString()
                val builtRequest = jsonParser.getJson().decodeFromString(
                    JsonObject.serializer(),
                    hitParametersJson
                ).let(builder)
                apiCall.invoke(builtRequest).let {
                    // Only 202 counts as success; otherwise the error body text or a mapped message is reported.
                    if (it.code() == 202) {
                        ApiResult.SuccessResult(AttributionData)
                    } else {
                        // Other 2xx codes such as 200 also end up here. Retrofit gives those no
                        // errorBody, so their message comes from ErrorMapper.
                        ApiResult.ErrorResult(
                            AttributionError.Http(
                                message = it.errorBody()?.string()
                                    ?: ErrorMapper.toMessage(it)
                            )
                        )
                    }
                }
            },
            fallback = AttributionError.Unexpected(unexpectedErrorMessage)
        )
    }
}
