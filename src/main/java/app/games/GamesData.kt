/*
 * Wraps the list of game items as a single value.
 */
package app.games

import com.dravivo.data.casino.model.games.GameItem

data class GamesData(val games: List<GameItem>)
