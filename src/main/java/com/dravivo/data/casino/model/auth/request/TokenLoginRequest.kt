/*
 * Serializable data class pairing a user and password with a tracking id.
 */
package com.dravivo.data.casino.model.auth.request

import kotlinx.serialization.Serializable

@Serializable
data class TokenLoginRequest(
    val user: String,
    val password: String,
    val trackingId: String,
)
