/*
 * Fetches a wallet by id by delegating straight to the remote data source and returning its
 * ApiResult unchanged.
 */
package wallet

import app.result2.ApiResult
import app.wallet.RemoteWalletDataSource
import app.wallet2.WalletData
import app.wallet2.WalletError

class WalletFetcher(private val remoteWalletDataSource: RemoteWalletDataSource) {
    suspend fun fetch(walletId: String): ApiResult<WalletData, WalletError> = remoteWalletDataSource.getWallet(walletId)
}
