/*
 * Serializable body pairing a reset ticket ID with the new password.
 */
package com.dravivo.data.casino.model.auth.request

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val ticketId: String,
    val newPassword: String
)
