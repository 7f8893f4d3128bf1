/*
 * Reads the required ticketId string argument for the reset-password screen out of a navigation
 * Bundle.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
    val ticketId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // The class loader is set before any reads so that the bundle can unparcel its
            // contents with this module's classes.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            // A missing key and a key whose value is null both throw IllegalArgumentException, so
            // a returned ticketId is never null.
            if (!bundle.containsKey("ticketId")) {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(
                ticketId = bundle.getString("ticketId")
                    ?: throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
