/*
 * Serializable market entry: URL prefix and RouteResponse values keyed by string.
 */
package com.dravivo.data.casino.model.route.response

import kotlinx.serialization.Serializable

@Serializable
data class RouteItemResponse(
    val marketCode: String,
    val urlPrefix: String,
    val routes: Map<String, RouteResponse>
)
