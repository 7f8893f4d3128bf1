/*
 * Serializable holder for a device name and its deviceId, nested in KazumoCookie.
 */
package com.dravivo.data.casino.model.auth.cookie

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val device: String,
    val deviceId: String
)
