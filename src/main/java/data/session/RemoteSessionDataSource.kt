package data.session

import app.result.SessionStatus
import app.result.Outcome
import app.result2.ApiResult
import casino.session.mapper.SessionSummaryMapper
import sessionsummary.SessionSummaryDetails
import sessionsummary.SessionSummaryModel
import errormapping.map
import apicall.call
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
        call({
            val response =
                service.getSessionSummary(
                    code = marketCode,
                    sessionId = sessionId
                )

            // Only 200 counts as success; 201, 204 and 401 all become Generic failures.
            when (response.code()) {
                HTTP_OK -> {
                    // A 200 with no body throws rather than returning a failure.
                    response.body()?.let { body ->
                        ApiResult.Success(mapper.toSessionSummaryModel(body))
                    } ?: throw IllegalArgumentException("Required value was null.")
                }
                else -> {
                    ApiResult.Failure(SessionSummaryDetails.Generic(map(response)))
                }
            }
        }, SessionSummaryDetails.Generic("Get Session Summary Failed"))

    suspend fun touch(): ApiResult<SessionStatus, Outcome> =
        call({
            val response = service.touch()
            // Only touch splits out 401, so callers can tell an expired session from other errors.
            when (response.code()) {
                HTTP_OK -> ApiResult.Success(SessionStatus)
                HTTP_UNAUTHORIZED -> ApiResult.Failure(Outcome.Unauthorized)
                else -> ApiResult.Failure(Outcome.Generic(map(response)))
            }
        }, Outcome.Generic("Touch Session Failed"))
}
