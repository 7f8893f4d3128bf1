/*
 * Carries the deep-link URL navigation argument, rebuilt from a Bundle by fromBundle, which falls
 * back to an empty string when the key is absent.
 */
package com.dravivo.casino.ui.loggedin

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoggedInFragmentArgs(
    val deepLinkUrl: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoggedInFragmentArgs {
            bundle.setClassLoader(LoggedInFragmentArgs::class.java.classLoader)
            return LoggedInFragmentArgs(
                if (bundle.containsKey("deepLinkUrl")) {
                    // A key that is present but holds null is rejected with an exception, so only
                    // a missing key yields the empty default.
                    bundle.getString("deepLinkUrl") ?: throw IllegalArgumentException("Argument \"deepLinkUrl\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
