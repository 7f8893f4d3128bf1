/*
 * A serializable big-win event: stake and winnings as Cash values, plus a jackpot flag.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteBigWinEventResponse(
    val stake: Cash,
    val winnings: Cash,
    val jackpot: Boolean,
)
