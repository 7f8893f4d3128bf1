package deposit

/**
 * The Retrofit interface of the deposit API that CasinoDataModule.provideTransactionsApi creates; it declares no requests.
 */
interface DepositService
