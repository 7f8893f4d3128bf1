/*
 * Retrofit endpoints for four casino game lists, each paged by limit and offset and returning the
 * raw Response of GameResponse, so callers can check the status code before reading the body.
 */
package com.dravivo.data.casino.repository.games.remote

import com.dravivo.data.casino.model.games.response.GameResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface GamesService {

    @GET("casino-player/casino-games/api/v2/gamelists/myList")
    suspend fun fetchMyList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<GameResponse>

    @GET("casino-player/casino-games/api/v2/gamelists/popularGames")
    suspend fun fetchPopularGames(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<GameResponse>

    @GET("casino-player/casino-games/api/v2/gamelists/latestPlayedGames")
    suspend fun fetchLatestPlayedGames(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<GameResponse>

    /**
     * Only the favourites request sends an explicit JSON Content-Type header; the other three
     * lists do not.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @GET("casino-player/casino-games/api/v2/gamelists/dravivoFavouriteGames")
    suspend fun fetchFavouriteGames(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<GameResponse>

}
