/*
 * Fetches one of four game lists through GamesService and turns the HTTP response into an
 * ApiResult. Each public method picks a list through the private enum and delegates to fetchGames,
 * which runs the request inside ApiCallHelper.call, maps a 200 body with GameResponseMapper and
 * wraps any other status as GamesState.Unhandled.
 */
package com.dravivo.data.casino.repository.games.remote

import api.ApiCallHelper
import errors.ErrorMapper
import app.games.GamesData
import app.games.GamesState
import app.games.mapper.GameResponseMapper
import app.result2.ApiResult
import app.util.identity

class RemoteGamesDataSource(
    private val service: GamesService,
    private val mapper: GameResponseMapper
) {

    private enum class GamesApiCall {
        FAVOURITES, POPULAR, LATEST_PLAYED, MY_LIST
    }

    suspend fun fetchFavourites(): ApiResult<GamesData, GamesState> =
        fetchGames(GamesApiCall.FAVOURITES)

    suspend fun fetchPopular(): ApiResult<GamesData, GamesState> =
        fetchGames(GamesApiCall.POPULAR)

    suspend fun fetchLatestPlayed(): ApiResult<GamesData, GamesState> =
        fetchGames(GamesApiCall.LATEST_PLAYED)

    suspend fun fetchMyList(): ApiResult<GamesData, GamesState> =
        fetchGames(GamesApiCall.MY_LIST)

    private suspend fun fetchGames(apiCall: GamesApiCall): ApiResult<GamesData, GamesState> =
        ApiCallHelper.call({
            // Each list is requested from offset 0 with limit 50, so no later page is ever
            // fetched.
            val response = when (apiCall) {
                GamesApiCall.FAVOURITES -> service.fetchFavouriteGames(50, 0).identity()
                GamesApiCall.POPULAR -> service.fetchPopularGames(50, 0).identity()
                GamesApiCall.LATEST_PLAYED -> service.fetchLatestPlayedGames(50, 0).identity()
                GamesApiCall.MY_LIST -> service.fetchMyList(50, 0).identity()
            }

            // Only exactly 200 counts as success, so a 201 or 204 takes the error branch; a 200
            // with a null body makes requireNotNull throw.
            if (response.code() == 200) {
                val mapped = mapper.map(requireNotNull(response.body()))
                ApiResult.SuccessResult(mapped)
            } else {
                ApiResult.ErrorResult(GamesState.Unhandled(ErrorMapper.toMessage(response)))
            }
        }, fallback = GamesState.Error("Error fetching games data"))
}
