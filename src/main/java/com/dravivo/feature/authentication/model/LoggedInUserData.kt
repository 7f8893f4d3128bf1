/*
 * Carries a signed-in user's identity, session and optional credentials, and writes them into an
 * Android Parcel and reads them back so they can be passed between components.
 */
package com.dravivo.feature.authentication.model

import android.os.Parcel
import android.os.Parcelable

data class LoggedInUserData(
    val id: String,
    val email: String,
    val username: String,
    val marketCode: String,
    val sessionId: String,
    val password: String?,
    val refreshToken: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Values are written in the same order that createFromParcel reads them, so changing the order
     * on either side shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(email)
        out.writeString(username)
        out.writeString(marketCode)
        out.writeString(sessionId)
        out.writeString(password)
        out.writeString(refreshToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedInUserData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<LoggedInUserData> {

        override fun createFromParcel(parcel: Parcel): LoggedInUserData {
            // The first five reads use !!, so a parcel with null in any of those slots throws
            // instead of building an object; only password and refreshToken may come back null.
            return LoggedInUserData(
                id = parcel.readString()!!,
                email = parcel.readString()!!,
                username = parcel.readString()!!,
                marketCode = parcel.readString()!!,
                sessionId = parcel.readString()!!,
                password = parcel.readString(),
                refreshToken = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoggedInUserData?> {
            return arrayOfNulls(size)
        }
    }
}
