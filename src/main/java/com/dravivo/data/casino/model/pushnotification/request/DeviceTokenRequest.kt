/*
 * Serializable payload carrying a push token and its channel, both strings.
 */
package com.dravivo.data.casino.model.pushnotification.request

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTokenRequest(
    val token: String,
    val channel: String
)
