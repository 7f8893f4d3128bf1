package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads JSON key "dravivoName" into username; with no defaults, every key must be present.
 */
@Serializable
data class PlayerSummary(
    @SerialName("dravivoName")
    val username: String,
    val contactInfo: ContactInfo,
    val market: String,
)
