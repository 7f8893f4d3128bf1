/*
 * Parcelable pair of bet and winning totals with hand-written equality, hashing and Parcel
 * round-tripping.
 */
package app.casino.tracking

import android.os.Parcel
import android.os.Parcelable

class SessionSummary2(val bets: Double, val winnings: Double) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionSummary2) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // the Double hash codes combined below.
        if (bets.compareTo(other.bets) != 0) return false
        return winnings.compareTo(other.winnings) == 0
    }

    override fun hashCode(): Int = bets.hashCode() * 31 + winnings.hashCode()

    override fun toString(): String = "LoginSessionSummary(bets=$bets, winnings=$winnings)"

    /**
     * The write order, bets then winnings, must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(bets)
        out.writeDouble(winnings)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SessionSummary2> = object : Parcelable.Creator<SessionSummary2> {
            // Kotlin evaluates arguments left to right, so the first readDouble goes to bets.
            override fun createFromParcel(parcel: Parcel): SessionSummary2 =
                SessionSummary2(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<SessionSummary2?> = arrayOfNulls(size)
        }
    }

}
