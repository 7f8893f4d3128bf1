/*
 * Fetches a player's wallet through WalletService and turns the reply into an ApiResult, with
 * either mapped wallet data or a WalletError.
 */
package app.wallet

import api.ApiCallHelper
import errors.ErrorMapper
import app.result2.ApiResult
import app.wallet2.WalletData
import app.wallet2.WalletError
import wallet.mapper.WalletMapper

class RemoteWalletDataSource(
    private val service: WalletService,
    private val mapper: WalletMapper
) {

    suspend fun getWallet(playerId: String): ApiResult<WalletData, WalletError> {
        // The request block is passed to ApiCallHelper.call together with ErrorState("Get Wallet
        // Failed") as its second argument.
        return ApiCallHelper.call({
            val response = service.fetchWallet(playerId)

            // Only status 200 counts as success. Any other code, such as 404 or 500, becomes
            // UnhandledState with a message that ErrorMapper builds from the response.
            when (response.code()) {
                200 -> {
                    // requireNotNull throws IllegalArgumentException if a 200 response has no
                    // body.
                    val walletResponse = requireNotNull(response.body())
                    val walletData = mapper.map(walletResponse)
                    ApiResult.SuccessResult(walletData)
                }
                else -> {
                    ApiResult.ErrorResult(WalletError.UnhandledState(ErrorMapper.toMessage(response)))
                }
            }
        }, WalletError.ErrorState("Get Wallet Failed"))
    }
}
