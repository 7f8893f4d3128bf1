/*
 * Serializable holder for an app's type and details strings, nested in KazumoCookie.
 */
package com.dravivo.data.casino.model.auth.cookie

import kotlinx.serialization.Serializable

@Serializable
data class AppInfo(
    val type: String,
    val details: String
)
