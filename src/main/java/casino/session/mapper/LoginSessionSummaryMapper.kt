/*
 * Copies the bets and winnings fields of a login session summary response into the domain login
 * session model, unchanged.
 */
package casino.session.mapper

import casino.session.model.LoginSessionModel
import com.dravivo.data.casino.model.session.summary.response.ResponseLoginSessionSummary

class LoginSessionSummaryMapper {
    fun toLoginSessionModel(from: ResponseLoginSessionSummary) = LoginSessionModel(
        bets = from.bets,
        winnings = from.winnings
    )
}
