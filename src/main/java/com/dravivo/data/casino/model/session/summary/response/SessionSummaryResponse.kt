package com.dravivo.data.casino.model.session.summary.response

import kotlinx.serialization.Serializable

/**
 * The session summary data box
 * @property loginSessionSummary : The login session summary details {@see com.dravivo.data.casino.model.session.summary.response.ResponseLoginSessionSummary}
 * @property slotSessionSummary : The slot session summary details {@see com.dravivo.data.casino.model.session.summary.response.ResponseSlotSessionSummary}
 * @property currency : what is the displayed currency
 */
@Serializable
data class SessionSummaryResponse(
        val loginSessionSummary : ResponseLoginSessionSummary? = null,
        val slotSessionSummary : ResponseSlotSessionSummary? = null,
        val currency : String
)
