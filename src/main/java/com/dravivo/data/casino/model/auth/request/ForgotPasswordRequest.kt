package com.dravivo.data.casino.model.auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as emailOrDravivoName, so renaming the property leaves the JSON key unchanged.
 */
@Serializable
data class ForgotPasswordRequest(
    @SerialName("emailOrDravivoName")
    val username: String
)
