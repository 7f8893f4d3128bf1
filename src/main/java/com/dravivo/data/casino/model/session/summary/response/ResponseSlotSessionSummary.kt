/*
 * Serializable slot session summary holding bet and win totals, the remaining balance, and the
 * start and end times as Long values.
 */
package com.dravivo.data.casino.model.session.summary.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseSlotSessionSummary(
        val totalBets: Double,
        val totalWins: Double,
        val remainingBalance: Double,
        val startedTime: Long,
        val endedTime: Long
)
