/*
 * Models the outcome of an update check as a Parcelable value: no update, a sideload update with
 * its download details, or a store update. NoUpdate gets its Parcel code from @Parcelize. The two
 * update classes write Parcelable, equals, hashCode and toString by hand. In each class,
 * writeToParcel and the private Parcel constructor must use exactly the same field order and
 * types, or every field after the first mismatch is read wrongly. Equality covers every field, so
 * two instances built from the same data compare equal.
 */
package com.dravivo.feature.updater.presentation.updater

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over UpdateData can be exhaustive without an else branch.
 */
sealed class UpdateData : Parcelable {
    @Parcelize
    object NoUpdate : UpdateData()

    /**
     * Carries a version's identity, download location, checksum, size and mandatory flag, with
     * every generated-style member written by hand.
     */
    class SideloadUpdateAvailable(
        val versionCode: Int,
        val versionName: String,
        val url: String,
        val md5Checksum: String,
        val fileSize: Long,
        val isMandatory: Boolean
    ) : UpdateData(), Parcelable {
        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is Int, String, String, String, Long, Int. The Boolean is stored as 1 or 0,
         * and any non-zero value reads back as true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(versionCode)
            dest.writeString(versionName)
            dest.writeString(url)
            dest.writeString(md5Checksum)
            dest.writeLong(fileSize)
            dest.writeInt(if (isMandatory) 1 else 0)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SideloadUpdateAvailable> {
                override fun createFromParcel(parcel: Parcel): SideloadUpdateAvailable {
                    return SideloadUpdateAvailable(parcel)
                }

                // Returns a null-filled array of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<SideloadUpdateAvailable?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * readString can return null, so !! makes a null string throw NullPointerException rather
         * than build an object with a missing field.
         */
        private constructor(parcel: Parcel) : this(
            versionCode = parcel.readInt(),
            versionName = parcel.readString()!!,
            url = parcel.readString()!!,
            md5Checksum = parcel.readString()!!,
            fileSize = parcel.readLong(),
            isMandatory = parcel.readInt() != 0
        )

        /**
         * An identical reference returns true at once. Any other type, including the other
         * UpdateData subclasses, is unequal, and otherwise all six fields must match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SideloadUpdateAvailable) return false

            if (versionCode != other.versionCode) return false
            if (versionName != other.versionName) return false
            if (url != other.url) return false
            if (md5Checksum != other.md5Checksum) return false
            if (fileSize != other.fileSize) return false
            if (isMandatory != other.isMandatory) return false

            return true
        }

        /**
         * Folds the same six fields as equals with a multiplier of 31, so equal objects hash
         * alike. For example, versionCode 5 becomes 155 plus the name's hash at the next step.
         */
        override fun hashCode(): Int {
            var result = versionCode
            result = 31 * result + versionName.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + md5Checksum.hashCode()
            result = 31 * result + fileSize.hashCode()
            result = 31 * result + if (isMandatory) 1 else 0
            return result
        }

        /**
         * Prints every field, including the full url and checksum, in data-class style.
         */
        override fun toString(): String {
            return "SideloadUpdateAvailable(" +
                "versionCode=$versionCode, " +
                "versionName=$versionName, " +
                "url=$url, " +
                "md5Checksum=$md5Checksum, " +
                "fileSize=$fileSize, " +
                "isMandatory=$isMandatory" +
                ")"
        }
    }

    /**
     * The store variant holds only the version and the mandatory flag, with no download details.
     */
    class PlayStoreUpdateAvailable(
        val versionCode: Int,
        val versionName: String,
        val isMandatory: Boolean
    ) : UpdateData(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is Int, String, Int, and the constructor below must read in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(versionCode)
            dest.writeString(versionName)
            dest.writeInt(if (isMandatory) 1 else 0)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlayStoreUpdateAvailable> {
                override fun createFromParcel(parcel: Parcel): PlayStoreUpdateAvailable {
                    return PlayStoreUpdateAvailable(parcel)
                }

                override fun newArray(size: Int): Array<PlayStoreUpdateAvailable?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads fields back in the order they were written; a null versionName throws.
         */
        private constructor(parcel: Parcel) : this(
            versionCode = parcel.readInt(),
            versionName = parcel.readString()!!,
            isMandatory = parcel.readInt() != 0
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayStoreUpdateAvailable) return false

            if (versionCode != other.versionCode) return false
            if (versionName != other.versionName) return false
            if (isMandatory != other.isMandatory) return false

            return true
        }

        /**
         * Same fold over three fields. For example, versionCode 2 becomes 62 plus the name's hash,
         * before the flag adds 1 or 0.
         */
        override fun hashCode(): Int {
            var result = versionCode
            result = 31 * result + versionName.hashCode()
            result = 31 * result + if (isMandatory) 1 else 0
            return result
        }

        override fun toString(): String {
            return "PlayStoreUpdateAvailable(" +
                "versionCode=$versionCode, " +
                "versionName=$versionName, " +
                "isMandatory=$isMandatory" +
                ")"
        }
    }
}
