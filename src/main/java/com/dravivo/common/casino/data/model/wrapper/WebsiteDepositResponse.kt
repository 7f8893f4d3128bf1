/*
 * A serializable deposit record: method, amount with its own currency string, transaction id and a
 * first-deposit flag.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteDepositResponse(
    val method: String,
    val amount: Double,
    val currency: String,
    val depositTransactionId: String,
    val isFirstDeposit: Boolean,
)
