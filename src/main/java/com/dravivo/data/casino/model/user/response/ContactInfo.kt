/*
 * Serializable contact details pairing a structured Name with an email string.
 */
package com.dravivo.data.casino.model.user.response

import kotlinx.serialization.Serializable

@Serializable
data class ContactInfo(
    val name: Name,
    val email: String
)
