/*
 * Forwards session requests to the remote data source with no caching or transformation: a summary
 * lookup by market code and session id, and a status check that calls touch.
 */
package casino.session.repository

import app.result.Outcome
import app.result.SessionStatus
import app.result2.ApiResult
import casino.session.model.SessionSummaryDetails
import casino.session.model.SessionSummaryModel
import data.session.RemoteSessionDataSource

class SessionSummaryRepository(
    private val remoteSessionDataSource: RemoteSessionDataSource
) {
    suspend fun getSessionSummary(
        marketCode: String,
        sessionId: String
    ): ApiResult<SessionSummaryModel, SessionSummaryDetails> =
        remoteSessionDataSource.getSessionSummary(marketCode, sessionId)

    suspend fun getSessionStatus(): ApiResult<SessionStatus, Outcome> =
        remoteSessionDataSource.touch()
}
