/*
 * Retrofit endpoint for a player's seamless wallet. It returns the full Response, so callers read
 * the status code themselves instead of getting an exception for non-2xx replies.
 */
package app.wallet

import com.dravivo.data.casino.model.wallet.response.WalletResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface WalletService {
    @GET("common/query/seamlesswallet/{playerId}")
    suspend fun fetchWallet(@Path("playerId") playerId: String): Response<WalletResponse>
}
