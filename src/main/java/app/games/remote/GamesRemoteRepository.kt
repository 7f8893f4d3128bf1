/*
 * A thin suspend wrapper over RemoteGamesDataSource. Each load method calls one data source fetch
 * and returns its ApiResult unchanged, with no caching or mapping here.
 */
package app.games.remote

import app.games.GamesData
import app.games.GamesState
import app.result2.ApiResult
import com.dravivo.data.casino.repository.games.remote.RemoteGamesDataSource

class GamesRemoteRepository(private val remoteRouteDataSource: RemoteGamesDataSource) {

    /**
     * The result comes from fetchFavourites, and any GamesState failure passes straight through to
     * the caller.
     */
    suspend fun loadGames(): ApiResult<GamesData, GamesState> {
        return remoteRouteDataSource.fetchFavourites()
    }

    suspend fun loadFeatured(): ApiResult<GamesData, GamesState> {
        return remoteRouteDataSource.fetchPopular()
    }

    suspend fun loadCategories(): ApiResult<GamesData, GamesState> {
        return remoteRouteDataSource.fetchLatestPlayed()
    }

    suspend fun loadProviders(): ApiResult<GamesData, GamesState> {
        return remoteRouteDataSource.fetchMyList()
    }
}
