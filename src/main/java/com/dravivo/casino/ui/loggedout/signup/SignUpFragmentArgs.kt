/*
 * Rebuilds the sign-up arguments from a Bundle. The class loader is set before any value is read.
 */
package com.dravivo.casino.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(val urlParameters: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            return SignUpFragmentArgs(
                    if (bundle.containsKey("urlParameters")) {
                        bundle.getString("urlParameters")
                    } else {
                        null
                    }
                )
        }
    }
}
