/*
 * A serializable amount as a Double paired with its currency string.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class Cash(
    val value: Double,
    val currency: String,
)
