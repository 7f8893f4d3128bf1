/*
 * Serializable name parts; both fields are required, non-null strings with no defaults.
 */
package com.dravivo.data.casino.model.user.response

import kotlinx.serialization.Serializable

@Serializable
data class Name(
    val firstName : String,
    val lastName: String
)
