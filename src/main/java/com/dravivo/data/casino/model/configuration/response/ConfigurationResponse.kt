/*
 * Decoded configuration payload: with no defaults, all nine JSON keys must be present, and
 * availability must match a ResponseAvailability constant name.
 */
package com.dravivo.data.casino.model.configuration.response

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationResponse(
    val trackingId: String,
    val countryCodeByIp: String,
    val marketCodeByIp: String,
    val siteUrl: String,
    val availability: ResponseAvailability,
    val captchaSiteKey: String,
    val captchaEnabled: Boolean,
    val keycloakEnabled: Boolean,
    val fabricEnabled: Boolean,
)
