/*
 * Serializable payload with a route id and a login flag; neither has a default, so both keys are
 * required when decoding.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteRouteChangedResponse(
    val id: String,
    val isLoggedIn: Boolean
)
