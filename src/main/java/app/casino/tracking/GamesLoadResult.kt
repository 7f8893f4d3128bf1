package app.casino.tracking

import com.dravivo.data.casino.model.games.GameItem

/**
 * Because the class is sealed, a when over it needs only the GamesLoadSuccess and Error branches.
 */
public sealed class GamesLoadResult {
    public data class GamesLoadSuccess(val games: List<GameItem>, val neverPlayedGames: Boolean) : GamesLoadResult()
    public data class Error(val message: String) : GamesLoadResult()
}
