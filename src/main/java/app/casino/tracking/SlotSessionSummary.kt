/*
 * A Parcelable slot session snapshot: bet, win and balance totals, plus start and end times.
 */
package app.casino.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SlotSessionSummary(
    val totalBets: Double,
    val totalWins: Double,
    val remainingBalance: Double,
    val startedTime: Long,
    val endedTime: Long,
) : Parcelable
