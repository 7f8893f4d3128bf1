/*
 * Successful login payload with the player id, session, tracking and token values, plus a player
 * summary.
 */
package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val id: String,
    val sessionId: String,
    val trackingId: String,
    val token: String,
    val playerSummary: PlayerSummary
)
