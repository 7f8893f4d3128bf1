/*
 * Rebuilds the permissions screen's navigation arguments from a Bundle and requires a non-null
 * versionName string.
 */
package com.dravivo.feature.updater.presentation.permissionsrequired

import android.os.Bundle
import androidx.navigation.NavArgs

data class PermissionsRequiredFragmentArgs(
    val versionName: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionsRequiredFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = PermissionsRequiredFragmentArgs::class.java.classLoader
            val __versionName: String?
            if (bundle.containsKey("versionName")) {
                __versionName = bundle.getString("versionName")
                if (__versionName == null) {
                    throw IllegalArgumentException("Argument \"versionName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"versionName\" is missing and does not have an android:defaultValue")
            }
            return PermissionsRequiredFragmentArgs(__versionName)
        }
    }
}
