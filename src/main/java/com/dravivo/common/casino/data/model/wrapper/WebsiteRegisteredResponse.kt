/*
 * Serializable payload carrying only a user id; the JSON key must be named userId.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsiteRegisteredResponse(
    val userId: String
)
