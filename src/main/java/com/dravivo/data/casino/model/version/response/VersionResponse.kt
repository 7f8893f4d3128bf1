/*
 * Serializable version record linking its version name and code, platform, tracks and binary; no
 * field has a default, so decoding needs every key.
 */
package com.dravivo.data.casino.model.version.response

import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val id: String,
    val platformName: String,
    val versionName: String,
    val versionCode: Int,
    val tracks: List<ResponseTrack>,
    val createdAt: Long,
    val binary: ResponseBinary,
)
