/*
 * Three states for a session summary: idle with no data, a loaded summary, or an error message.
 */
package app.casino.tracking

import com.dravivo.casino.domain.usecase.SessionSummary

sealed class SessionSummaryState {
    object SessionSummaryIdle : SessionSummaryState()
    data class SessionSummarySuccess(val summary: SessionSummary) : SessionSummaryState()
    data class SessionSummaryError(val message: String) : SessionSummaryState()
}
