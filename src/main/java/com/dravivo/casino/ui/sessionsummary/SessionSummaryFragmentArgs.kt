/*
 * Reads the required summary argument for SessionSummaryFragment from its arguments Bundle.
 * fromBundle fails with an exception on a missing key, a null value, or a type that cannot be
 * stored in a Bundle.
 */
package com.dravivo.casino.ui.sessionsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravivo.casino.domain.usecase.SessionSummary
import java.io.Serializable

data class SessionSummaryFragmentArgs(
    val summary: SessionSummary
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionSummaryFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal SessionSummary, a class defined
            // in the app.
            bundle.classLoader = SessionSummaryFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("summary")) {
                // The type is checked when the code runs: only Parcelable or Serializable classes
                // can be read back from a Bundle.
                if (Parcelable::class.java.isAssignableFrom(SessionSummary::class.java) ||
                    Serializable::class.java.isAssignableFrom(SessionSummary::class.java)
                ) {
                    val summary = bundle.get("summary") as SessionSummary?
                        ?: throw IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.")
                    SessionSummaryFragmentArgs(summary)
                } else {
                    throw UnsupportedOperationException(
                        SessionSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
