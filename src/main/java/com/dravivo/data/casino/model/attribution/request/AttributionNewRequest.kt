/*
 * Serializable request body that pairs a tracking id and a user agent with optional AppsFlyer
 * parameters.
 */
package com.dravivo.data.casino.model.attribution.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AttributionNewRequest(
    private val trackingId: String,
    private val userAgent: String,
    private val appsFlyerParams: JsonObject?
)
