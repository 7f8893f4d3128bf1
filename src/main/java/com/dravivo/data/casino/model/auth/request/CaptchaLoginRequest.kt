/*
 * Serializable login body pairing credentials with reCAPTCHA data and a tracking ID.
 */
package com.dravivo.data.casino.model.auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only reCaptchaResponse gets a different JSON key, serialized as g-recaptcha-response.
 */
@Serializable
data class CaptchaLoginRequest(
    val user: String,
    val password: String,
    val reCaptchaSiteKey: String,
    @SerialName("g-recaptcha-response")
    val reCaptchaResponse: String,
    val trackingId: String
)
