/*
 * Copies slot session totals, start and end times and remaining balance from the response into the
 * slot session model, field for field.
 */
package casino.session.mapper

import casino.session.model.SlotSessionModel
import com.dravivo.data.casino.model.session.summary.response.ResponseSlotSessionSummary

class SlotSessionSummaryMapper {
    fun toSlotSessionModel(from: ResponseSlotSessionSummary) = SlotSessionModel(
        totalBets = from.totalBets,
        totalWins = from.totalWins,
        startedTime = from.startedTime,
        remainingBalance = from.remainingBalance,
        endedTime = from.endedTime
    )
}
