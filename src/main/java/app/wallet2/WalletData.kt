/*
 * Holds a wallet's currency ISO code. Equality and hash depend on that code alone, so two wallets
 * with the same code are equal.
 */
package app.wallet2

class WalletData(val currencyIsoCode: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletData) return false

        if (currencyIsoCode != other.currencyIsoCode) return false

        return true
    }

    override fun hashCode(): Int {
        return currencyIsoCode.hashCode()
    }

    override fun toString(): String {
        return "WalletData(currencyIsoCode=$currencyIsoCode)"
    }
}
