/*
 * Wallet failures, each wrapping private text that only toString exposes.
 */
package app.wallet2

sealed class WalletError {
    data class ErrorState(private val error: String) : WalletError()

    data class UnhandledState(private val message: String) : WalletError()
}
