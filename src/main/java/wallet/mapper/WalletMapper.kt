package wallet.mapper

import app.wallet2.WalletData
import com.dravivo.data.casino.model.wallet.response.WalletResponse

class WalletMapper {
    /**
     * The wallet's currency is the one its total balance is kept in.
     */
    fun map(from: WalletResponse) = WalletData(from.totalBalance.iso4217CurrencyCode)
}
