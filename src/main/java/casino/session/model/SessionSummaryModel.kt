package casino.session.model

/**
 * A session's summary; either part is null when the session has none.
 */
data class SessionSummaryModel(
    val loginSessionModel: LoginSessionModel?,
    val slotSessionModel: SlotSessionModel?,
    val currencyIsoCode: String
)

data class LoginSessionModel(val bets: Double, val winnings: Double)

data class SlotSessionModel(
    val totalBets: Double,
    val totalWins: Double,
    val startedTime: Long,
    val remainingBalance: Double,
    val endedTime: Long
)
