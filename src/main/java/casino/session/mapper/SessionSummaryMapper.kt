/*
 * Builds the domain session summary from a response by handing each nested summary to its own
 * mapper. A missing login or slot summary stays null in the model rather than failing, and the
 * currency code is passed through unchanged.
 */
package casino.session.mapper

import casino.session.model.SessionSummaryModel
import com.dravivo.data.casino.model.session.summary.response.SessionSummaryResponse

class SessionSummaryMapper(
    private val loginSessionSummaryMapper: LoginSessionSummaryMapper,
    private val slotSessionSummaryMapper: SlotSessionSummaryMapper
) {
    fun toSessionSummaryModel(from: SessionSummaryResponse) = SessionSummaryModel(
        loginSessionModel = from.loginSessionSummary?.let { loginSessionSummary ->
            loginSessionSummaryMapper.toLoginSessionModel(loginSessionSummary)
        },
        slotSessionModel = from.slotSessionSummary?.let { slotSessionSummary ->
            slotSessionSummaryMapper.toSlotSessionModel(slotSessionSummary)
        },
        currencyIsoCode = from.currency
    )
}
