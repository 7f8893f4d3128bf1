/*
 * Serializable cookie bundling marketCode, testSubjectId, AppInfo and DeviceInfo; every property
 * is required.
 */
package com.dravivo.data.casino.model.auth.cookie

import kotlinx.serialization.Serializable

@Serializable
data class KazumoCookie(
    val marketCode: String,
    val testSubjectId: String,
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo
)
