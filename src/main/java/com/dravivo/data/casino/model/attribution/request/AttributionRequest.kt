/*
 * Serializable request body that sends required AppsFlyer parameters together with an instance id.
 */
package com.dravivo.data.casino.model.attribution.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AttributionRequest(
    private val appsFlyerParams: JsonObject,
    private val instanceId: String
)
