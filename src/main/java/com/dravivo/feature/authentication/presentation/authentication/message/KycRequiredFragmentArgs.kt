/*
 * Holds the two required string navigation arguments of the verification screen and rebuilds them
 * from a Bundle. fromBundle checks that each key is present and its value non-null, and throws
 * IllegalArgumentException otherwise. A bad navigation call therefore fails as soon as the
 * arguments are read. equals, hashCode and toString give value semantics over both fields, as a
 * data class would.
 */
package com.dravivo.feature.authentication.presentation.authentication.message

import android.os.Bundle
import androidx.navigation.NavArgs

class KycRequiredFragmentArgs(
    val identificationToken: String,
    val playerId: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as KycRequiredFragmentArgs

        if (identificationToken != other.identificationToken) return false
        if (playerId != other.playerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identificationToken.hashCode()
        // Combines the two hashes as 31 times the token hash plus the player id hash; for hashes 1
        // and 2 this gives 33.
        result = 31 * result + playerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "KycRequiredFragmentArgs(identificationToken=$identificationToken, playerId=$playerId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycRequiredFragmentArgs {
            // The class loader is set before any value is read, because Bundle uses it when
            // unparcelling its contents.
            bundle.classLoader = KycRequiredFragmentArgs::class.java.classLoader
            val __verified_identificationToken: String
            // containsKey separates an absent key from a key stored with a null value, so each
            // case gets its own error message.
            if (bundle.containsKey("identificationToken")) {
                __verified_identificationToken = bundle.getString("identificationToken") ?: throw IllegalArgumentException("Argument \"identificationToken\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"identificationToken\" is missing and does not have an android:defaultValue")
            }
            val __verified_playerId: String
            if (bundle.containsKey("playerId")) {
                __verified_playerId = bundle.getString("playerId") ?: throw IllegalArgumentException("Argument \"playerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
            }
            return KycRequiredFragmentArgs(__verified_identificationToken, __verified_playerId)
        }
    }
}
