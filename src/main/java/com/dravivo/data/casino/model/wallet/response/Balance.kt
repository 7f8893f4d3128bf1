/*
 * Serializable money value: an amount paired with its ISO 4217 currency code.
 */
package com.dravivo.data.casino.model.wallet.response

import kotlinx.serialization.Serializable

@Serializable
data class Balance(
    val amount: Double,
    val iso4217CurrencyCode: String
)
