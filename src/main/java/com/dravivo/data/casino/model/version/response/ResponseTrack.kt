/*
 * Serializable track entry giving a name plus minimum supported version code and OS.
 */
package com.dravivo.data.casino.model.version.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseTrack(
    val name: String,
    val minSupportedVersionCode: Int,
    val minSupportedOs: Int,
)
