package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation actions for the [GameFragment]
 */
class GameFragmentActions {

    companion object {
        /**
         * Open a new instance of the [GameFragment]
         * @param gameId of the game
         * @param gameUrl of the game
         * @param userAgentOverride optional useragent override for the game fragment
         */
        fun createGameFragment(gameId: String, gameUrl: String, userAgentOverride: String?): NavDirections = ActionGameFragment(gameId, gameUrl, userAgentOverride)
    }

    /**
     * Open a new instance of the [GameFragment]
     * @param gameId of the game
     * @param gameUrl of the game
     * @param userAgentOverride optional useragent override for the game fragment
     */
    private data class ActionGameFragment(
            private val gameId: String,
            private val gameUrl: String,
            private val userAgentOverride: String?) : NavDirections {

        override val actionId = R.id.action_global_gameFragment
        /**
         * A new Bundle is built on every read. The destination looks these values up by these
         * exact keys, so renaming a key here alone breaks its lookup.
         */
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putString("gameId", gameId)
                bundle.putString("gameUrl", gameUrl)
                // A null override is still stored under its key, so the key is present even when
                // there is no override.
                bundle.putString("userAgentOverride", userAgentOverride)
            }
    }
}
