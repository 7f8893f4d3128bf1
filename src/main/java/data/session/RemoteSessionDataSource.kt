/*
 * Calls the session service and turns HTTP status codes into ApiResult success or error values.
 * Each call runs inside ApiCallHelper.call, which also receives an error detail object as its
 * second argument. A summary body is mapped to a SessionSummaryModel. A touch returns
 * SessionStatus on success and sets 401 apart from other failures.
 */
package data.session

import app.result.SessionStatus
import app.result.Outcome
import app.result2.ApiResult
import casino.session.mapper.SessionSummaryMapper
import casino.session.model.SessionSummaryDetails
import casino.session.model.SessionSummaryModel
import errors.ErrorMapper
import api.ApiCallHelper
import java.io.IOException
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

class RemoteSessionDataSource(
    private val service: SessionService,
    private val mapper: SessionSummaryMapper
) {
    suspend fun getSessionSummary(
        marketCode: String,
        sessionId: String
    ): ApiResult<SessionSummaryModel, SessionSummaryDetails> =
        ApiCallHelper.call({
            val response =
                service.getSessionSummary(
                    code = marketCode,
                    sessionId = sessionId
                )

            // Only 200 counts as success; 201, 204 and 401 all become Text failures.
            when (response.code()) {
                HTTP_OK -> {
                    // A 200 response with no body throws here instead of returning an ErrorResult.
                    response.body()?.let { body ->
                        ApiResult.SuccessResult(mapper.toSessionSummaryModel(body))
                    } ?: throw IllegalArgumentException("Required value was null.")
                }
                else -> {
                    // The failure message comes from ErrorMapper.toMessage applied to the whole
                    // response.
                    ApiResult.ErrorResult(SessionSummaryDetails.Text(ErrorMapper.toMessage(response)))
                }
            }
        }, SessionSummaryDetails.Thrown(IOException("Get Session Summary Failed")))

    suspend fun touch(): ApiResult<SessionStatus, Outcome> =
        ApiCallHelper.call({
            // The touch body is never read, and only the status code matters.
            val response = service.touch()
            when (response.code()) {
                HTTP_OK -> ApiResult.SuccessResult(SessionStatus)
                // A 401 maps to Outcome.Unauthorized, while every other non-200 code becomes a
                // Generic outcome carrying the mapped message.
                HTTP_UNAUTHORIZED -> ApiResult.ErrorResult(Outcome.Unauthorized)
                else -> ApiResult.ErrorResult(Outcome.Generic(ErrorMapper.toMessage(response)))
            }
        }, Outcome.Generic("Touch Session Failed"))
}
