/*
 * Converts a GameResponse into GamesData by copying each API game's fields one-to-one into a new
 * GameItem. It keeps the order of from.games.items and transforms or filters nothing. An empty
 * item list yields GamesData with an empty games list.
 */
package app.games.mapper

import app.games.GamesData
import com.dravivo.data.casino.model.games.GameItem
import com.dravivo.data.casino.model.games.response.GameResponse

class GameResponseMapper  {
    fun map(from: GameResponse): GamesData {
        return GamesData(
            games = from.games.items.map { apiGame ->
                GameItem(
                    id = apiGame.id,
                    providerId = apiGame.providerId,
                    slug = apiGame.slug,
                    title = apiGame.title,
                    description = apiGame.description,
                    logo = apiGame.logo,
                    backgroundImage = apiGame.backgroundImage,
                    playBackground = apiGame.playBackground,
                    aspectRatioWidth = apiGame.aspectRatioWidth,
                    aspectRatioHeight = apiGame.aspectRatioHeight
                )
            }
        )
    }
}
