/*
 * Rebuilds this fragment's navigation arguments from a Bundle and requires a non-null updateData
 * entry under the "updateData" key. fromBundle checks three things in order: the key is present,
 * UpdateData is Parcelable or Serializable, and the value is non-null. Each failed check throws
 * its own exception.
 */
package com.dravivo.feature.updater.presentation.updater

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class UpdaterFragmentArgs(
  public val updateData: UpdateData,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UpdaterFragmentArgs {
      // Setting this class loader lets the bundle find UpdateData's class when it unmarshals the
      // stored value.
      bundle.setClassLoader(UpdaterFragmentArgs::class.java.classLoader)
      val __updateData : UpdateData?
      if (bundle.containsKey("updateData")) {
        if (Parcelable::class.java.isAssignableFrom(UpdateData::class.java) ||
            Serializable::class.java.isAssignableFrom(UpdateData::class.java)) {
          __updateData = bundle.get("updateData") as UpdateData?
        } else {
          throw UnsupportedOperationException(UpdateData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__updateData == null) {
          throw IllegalArgumentException("Argument \"updateData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateData\" is missing and does not have an android:defaultValue")
      }
      return UpdaterFragmentArgs(__updateData)
    }
  }
}
