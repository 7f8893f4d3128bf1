/*
 * Serializable login session figures: the amount bet and the amount won, both as Double values.
 */
package com.dravivo.data.casino.model.session.summary.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseLoginSessionSummary(
        val bets : Double,
        val winnings : Double
)
