/*
 * Holds a decoded login result; every field is required because none has a default.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteLoginResponse(
    val id: String,
    val level: Int,
    val email: String,
    val username: String,
    val marketCode: String,
    val sessionId: String
)
