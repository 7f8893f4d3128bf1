/*
 * Rebuilds the error screen's argument from a Bundle. The "error" key written by
 * LoginFragmentDirections.actionLoginError is cast back to LoginErrorFragmentType, and BLOCKED is
 * used when the key is absent.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginErrorFragmentArgs(

    val error: LoginErrorFragmentType = LoginErrorFragmentType.BLOCKED
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginErrorFragmentArgs {
            // Sets the class loader before get is called, so a Parcelable value can be recreated
            // from this module's classes.
            bundle.classLoader = LoginErrorFragmentArgs::class.java.classLoader
            return LoginErrorFragmentArgs(
                    if (bundle.containsKey("error")) {
                        if (Parcelable::class.java.isAssignableFrom(LoginErrorFragmentType::class.java)
                        || Serializable::class.java.isAssignableFrom(LoginErrorFragmentType::class.java)
                        ) {
                            // A present key mapped to null throws rather than falling back to
                            // BLOCKED; only a missing key gets the default.
                            bundle.get("error") as LoginErrorFragmentType? ?:
                                throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(LoginErrorFragmentType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        LoginErrorFragmentType.BLOCKED
                    }
            )
        }
    }
}
