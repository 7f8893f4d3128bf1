/*
 * Serializable payload carrying only a route id; decoding fails if the id key is missing.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteRouteLoadedResponse(
    val id: String,
)
