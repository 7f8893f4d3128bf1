/*
 * Serializable pairing of a nested Name value with an email string.
 */
package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.Serializable

@Serializable
data class ContactInfo(
    val name: Name,
    val email: String,
)
