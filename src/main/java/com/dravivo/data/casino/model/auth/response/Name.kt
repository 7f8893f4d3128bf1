/*
 * Serializable first and last name pair, both fields required.
 */
package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.Serializable

@Serializable
data class Name(
    val firstName: String,
    val lastName: String
)
