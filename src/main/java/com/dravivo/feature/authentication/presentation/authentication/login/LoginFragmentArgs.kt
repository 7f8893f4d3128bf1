/*
 * Reads the login screen's LoginMode back from the "loginMode" key that ActionLogin writes, and
 * defaults to AUTO when the key is missing.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginFragmentArgs(

    val loginMode: LoginMode = LoginMode.AUTO
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            return LoginFragmentArgs(
                    if (bundle.containsKey("loginMode")) {
                        // LoginMode is an enum and therefore Serializable, so this check passes
                        // and the value is cast straight from the Bundle.
                        if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)
                        || Serializable::class.java.isAssignableFrom(LoginMode::class.java)
                        ) {
                            // An explicit null under the key throws IllegalArgumentException,
                            // while a missing key yields AUTO instead.
                            bundle.get("loginMode") as LoginMode? ?:
                                throw IllegalArgumentException("Argument \"loginMode\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(LoginMode::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        LoginMode.AUTO
                    }
            )
        }
    }
}
