/*
 * Serializable user record with player ID, username and nested ContactInfo; username is stored
 * under the serialized key dravivoName.
 */
package com.dravivo.data.casino.model.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val playerId: String,
    @SerialName("dravivoName")
    val username: String,
    val contactInfo: ContactInfo
)
