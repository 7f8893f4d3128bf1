/*
 * Serializable route entry; only newNativeParent has a default, null, so it may be omitted.
 */
package com.dravivo.data.casino.model.route.response

import kotlinx.serialization.Serializable

@Serializable
data class RouteResponse(
    val enabled: Boolean,
    val default: String,
    val nativeParent: String?,
    val newNativeParent: String? = null,
    val paths: List<String>
)
