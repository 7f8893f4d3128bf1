/*
 * Serializable result with id, session and tracking ids, plus a nested PlayerSummary.
 */
package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.Serializable

@Serializable
data class KeycloakLoginResponse(
    val id: String,
    val sessionId: String,
    val trackingId: String,
    val playerSummary: PlayerSummary,
)
