/*
 * Serializable payload holding the current level and a type string that is hidden from callers but
 * still serialized.
 */
package com.dravivo.common.casino.data.model.wrapper

import kotlinx.serialization.Serializable

@Serializable
data class WebsitePlayerLevelUpResponse(
    val currentLevel: Int,
    private val type: String
)
