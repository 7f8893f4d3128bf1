/*
 * Serializable wallet payload: an id plus total, real, bonus and wagering-requirement Balance
 * values.
 */
package com.dravivo.data.casino.model.wallet.response

import kotlinx.serialization.Serializable

@Serializable
data class WalletResponse(
    val id: String,
    val totalBalance: Balance,
    val realBalance: Balance,
    val bonusBalance: Balance,
    val wageringRequirement: Balance
)
