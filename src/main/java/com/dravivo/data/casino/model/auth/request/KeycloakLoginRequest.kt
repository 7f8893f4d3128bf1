/*
 * Serializable request body carrying a token together with a realm name.
 */
package com.dravivo.data.casino.model.auth.request

import kotlinx.serialization.Serializable

@Serializable
data class KeycloakLoginRequest(
    val token: String,
    val realm: String
)
