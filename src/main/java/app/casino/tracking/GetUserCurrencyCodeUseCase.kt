/*
 * Looks up the currency ISO code of the current user's wallet on dispatchers.mainContext, using
 * the account id as the wallet id. If no success result comes back after the retries, it returns
 * "USD".
 */
package app.casino.tracking

import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.result2.ApiResult
import kotlinx.coroutines.withContext
import user.repository.UserRepository
import wallet.WalletFetcher

class GetUserCurrencyCodeUseCase(
    private val userRepository: UserRepository,
    private val walletRepository: WalletFetcher,
    private val dispatchers: DispatcherProvider
) {
    suspend operator fun invoke(): String = withContext(dispatchers.mainContext) {
        val userId = userRepository.getAccountId()
        // An empty account id throws IllegalStateException before any wallet fetch.
        check(userId.isNotEmpty()) { "User ID is not set" }

        // Every non-success result counts as retryable here, whatever the error is.
        val result = retry(3, shouldRetry = { it !is ApiResult.SuccessResult }) {
            walletRepository.fetch(walletId = userId)
        }

        when (result) {
            is ApiResult.SuccessResult -> result.data.currencyIsoCode
            else -> "USD"
        }
    }

    companion object {
        const val BUFFER_SIZE = 8
    }
}
