/*
 * Serializable response that pairs a title string with a nested Games wrapper object.
 */
package com.dravivo.data.casino.model.games.response

import kotlinx.serialization.Serializable

@Serializable
data class GameResponse(
    val title: String,
    val games: Games,
)
