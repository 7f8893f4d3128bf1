/*
 * Rebuilds the sideload update screen's navigation arguments from a Bundle and needs a non-null
 * updateData entry. A missing or null entry throws IllegalArgumentException.
 */
package com.dravivo.feature.updater.presentation.sideload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SideloadUpdateFragmentArgs(
    val updateData: SideloadUpdateData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SideloadUpdateFragmentArgs {
            // The class loader is set before reading, so that the stored updateData object can be
            // rebuilt with this module's classes.
            bundle.classLoader = SideloadUpdateFragmentArgs::class.java.classLoader
            val __updateData : com.dravivo.feature.updater.presentation.sideload.SideloadUpdateData?
            if (bundle.containsKey("updateData")) {
                // A Bundle only holds Parcelable or Serializable objects. Any other type fails
                // here with UnsupportedOperationException instead of a bad cast.
                if (Parcelable::class.java.isAssignableFrom(SideloadUpdateData::class.java) || Serializable::class.java.isAssignableFrom(SideloadUpdateData::class.java)) {
                    __updateData = bundle.get("updateData") as SideloadUpdateData?
                } else {
                    throw UnsupportedOperationException(SideloadUpdateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, because updateData is
                // non-null.
                if (__updateData == null) {
                    throw IllegalArgumentException("Argument \"updateData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateData\" is missing and does not have an android:defaultValue")
            }
            return SideloadUpdateFragmentArgs(__updateData)
        }
    }
}
