/*
 * Rebuilds the biometric setup screen's navigation arguments from a Bundle by reading its one
 * required LoggedInUserData entry. It throws IllegalArgumentException when the key is absent or
 * holds null, and UnsupportedOperationException when the type is neither Parcelable nor
 * Serializable.
 */
package com.dravivo.feature.authentication.presentation.authentication.biometric

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravivo.feature.authentication.model.LoggedInUserData
import java.io.Serializable

public data class BiometricSetupFragmentArgs(
    public val loggedInUserData: LoggedInUserData,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BiometricSetupFragmentArgs {
            // The class loader is set before any read so that a parcelled value in the bundle can
            // be rebuilt as this module's LoggedInUserData class.
            bundle.classLoader = BiometricSetupFragmentArgs::class.java.classLoader
            val __loggedInUserData : LoggedInUserData?
            if (bundle.containsKey("loggedInUserData")) {
                // This check looks only at the class, so every call takes the same branch, and the
                // else branch throws before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(LoggedInUserData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoggedInUserData::class.java)) {
                    __loggedInUserData = bundle.get("loggedInUserData") as LoggedInUserData?
                    if (__loggedInUserData == null) {
                        throw IllegalArgumentException("Argument \"loggedInUserData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LoggedInUserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loggedInUserData\" is missing and does not have an android:defaultValue")
            }
            return BiometricSetupFragmentArgs(__loggedInUserData)
        }
    }
}
