/*
 * Carries one sideload update's version, download address, checksum, size and mandatory flag as a
 * Parcelable, so it can travel as a navigation argument. writeToParcel and UpdateDataCreator must
 * handle the fields in the same order and with the same types.
 */
package com.dravivo.feature.updater.presentation.sideload

import android.os.Parcel
import android.os.Parcelable

data class SideloadUpdateData(
    val versionCode: Int,
    val versionName: String,
    val url: String,
    val md5Checksum: String,
    val fileSize: Long,
    val isMandatory: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(url)
        parcel.writeString(md5Checksum)
        parcel.writeLong(fileSize)
        // Parcel has no Boolean write here, so the flag goes in as 1 or 0, and the reader treats
        // any nonzero value as true.
        parcel.writeInt(if (isMandatory) 1 else 0)
    }

    class UpdateDataCreator : Parcelable.Creator<SideloadUpdateData> {
        /**
         * The non-null assertions hold because writeToParcel only writes the non-null String
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): SideloadUpdateData {
            return SideloadUpdateData(
                versionCode = parcel.readInt(),
                versionName = parcel.readString()!!,
                url = parcel.readString()!!,
                md5Checksum = parcel.readString()!!,
                fileSize = parcel.readLong(),
                isMandatory = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SideloadUpdateData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideloadUpdateData> = UpdateDataCreator()
    }
}
