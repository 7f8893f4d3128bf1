/*
 * Rebuilds the game screen's navigation arguments from a Bundle, checking each key in turn. A
 * missing or null gameId or gameUrl throws IllegalArgumentException. The optional
 * userAgentOverride is read only when its key is present.
 */
package com.dravivo.casino.ui.loggedin.game

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameFragmentArgs(
    val gameId: String,
    val gameUrl: String,
    val userAgentOverride: String?
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("gameId")) {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            val gameId: String? = bundle.getString("gameId")
            if (gameId == null) {
                throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("gameUrl")) {
                throw IllegalArgumentException("Required argument \"gameUrl\" is missing and does not have an android:defaultValue")
            }
            val gameUrl: String? = bundle.getString("gameUrl")
            if (gameUrl == null) {
                throw IllegalArgumentException("Argument \"gameUrl\" is marked as non-null but was passed a null value.")
            }
            // An absent userAgentOverride key gives an empty string, but a key that is present
            // with a null value passes null through. Callers can therefore receive either "" or
            // null.
            return if (!bundle.containsKey("userAgentOverride")) {
                GameFragmentArgs(gameId, gameUrl, "")
            } else {
                val userAgentOverride: String? = bundle.getString("userAgentOverride")
                GameFragmentArgs(gameId, gameUrl, userAgentOverride)
            }
        }
    }
}
