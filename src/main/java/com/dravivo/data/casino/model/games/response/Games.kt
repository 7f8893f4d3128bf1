/*
 * Serializable wrapper that holds the GameItem entries in a list named items.
 */
package com.dravivo.data.casino.model.games.response

import kotlinx.serialization.Serializable

@Serializable
data class Games(val items: List<GameItem>)
