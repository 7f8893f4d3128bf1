/*
 * Holds four boolean flags decoded from JSON; none has a default, so each must be present.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteNavigationBadgesResponse(
    val casino: Boolean,
    val profile: Boolean,
    val wallet: Boolean,
    val more: Boolean
)
