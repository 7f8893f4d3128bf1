/*
 * Serializable description of a downloadable binary's URL, MD5 checksum and size.
 */
package com.dravivo.data.casino.model.version.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseBinary(
    val url: String,
    val md5Checksum: String,
    val fileSize: Long,
)
