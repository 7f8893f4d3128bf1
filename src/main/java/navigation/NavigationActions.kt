/*
 * Turns requests to move between screens into NavDirections values that the navigation component
 * reads for an action id and an argument Bundle. The companion's factories return
 * ActionOnlyNavDirections when a destination needs no data, or one of the private data classes
 * when it carries a single value. Those classes hold only that value and rebuild a new Bundle on
 * every read of arguments, so a returned direction can be reused. Being data classes, two
 * directions with equal values compare equal.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravivo.casino.domain.usecase.SessionSummary
import com.dravivo.feature.updater.presentation.updater.UpdateData
import java.io.Serializable

class NavigationActions {

    /**
     * Callers reach every action through these factories, because the argument-carrying classes
     * below are private.
     */
    companion object {
        /**
         * Open lobby
         */
        fun openLobby(): NavDirections = ActionOnlyNavDirections(R.id.action_global_lobby)

        /**
         * Open profile
         */
        fun openProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile)

        /**
         * Open wallet
         */
        fun openWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_global_wallet)

        /**
         * Open settings
         */
        fun openSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settings)

        /**
         * Open a deep link
         */
        fun openDeepLink(deepLinkUrl: String): NavDirections = ActionLoggedIn(deepLinkUrl)

        /**
         * Open a game history
         */
        fun openGameHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_global_gameHistory)

        /**
         * Open promotion
         */
        fun openPromotions(): NavDirections = ActionOnlyNavDirections(R.id.action_global_promotions)

        /**
         * Open support
         */
        fun openSupport(): NavDirections = ActionOnlyNavDirections(R.id.action_global_support)

        /**
         * Show the session summary screen
         */
        fun showSessionSummary(summary: SessionSummary): NavDirections = ActionSessionSummary(summary)

        /**
         * Open login
         */
        fun openLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_global_login)

        /**
         * Open the signUp fragment with pre-filled url parameters
         */
        fun signUp(urlParameters: String? = null): NavDirections = ActionSignUp(urlParameters)

        /**
         * Open the [UpdaterFragment]
         */
        fun showUpdater(updateData: UpdateData): NavDirections = ActionUpdater(updateData)

        /**
         * Show the maintenance screen (the launch checks found maintenance mode on)
         */
        fun toSignedOut(): NavDirections = ActionOnlyNavDirections(R.id.action_global_maintenance)

        /**
         * Show the region screen (the casino is not available where the player is)
         */
        fun toCountryNotSupported(): NavDirections = ActionOnlyNavDirections(R.id.action_global_unsupportedRegion)

        /**
         * Show the Play Store region screen (a Play Store install outside the Play Store regions)
         */
        fun toSessionExpired(): NavDirections = ActionOnlyNavDirections(R.id.action_global_playStoreUnsupportedRegion)

        /**
         * Show the generic error screen
         */
        fun toNetworkError(): NavDirections = ActionOnlyNavDirections(R.id.action_global_genericError)

        /**
         * Show the session expired screen, which leads back to login
         */
        fun toLogoutPrompt(): NavDirections = ActionOnlyNavDirections(R.id.action_global_sessionExpired)

        /**
         * Open the e-mail login form
         */
        fun toLogout(): NavDirections = ActionOnlyNavDirections(R.id.action_global_logout)
    }

    /**
     * Carries a session summary to its screen under the bundle key "summary".
     */
    private data class ActionSessionSummary(private val summary: SessionSummary) : NavDirections {
        override val actionId = R.id.action_global_sessionSummary
        override val arguments: Bundle
            get() = Bundle().also {
                // The test is made against the declared class SessionSummary, not the runtime
                // object, so every read takes the same branch; if the class implemented both
                // interfaces, the Parcelable branch would win because it is checked first.
                if (Parcelable::class.java.isAssignableFrom(SessionSummary::class.java)) {
                    // The cast cannot fail here, since the check above proved SessionSummary is a
                    // Parcelable type.
                    it.putParcelable("summary", summary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionSummary::class.java)) {
                    it.putSerializable("summary", summary as Serializable)
                } else {
                    // The failure happens only when arguments is read, usually at navigation time,
                    // not when showSessionSummary builds the direction.
                    throw UnsupportedOperationException(SessionSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * openDeepLink always passes a URL, so the empty-string default applies only if the class is
     * built directly.
     */
    private data class ActionLoggedIn(private val deepLinkUrl: String = "") : NavDirections {
        override val actionId = R.id.action_global_deepLink
        /**
         * The URL is copied into the bundle as given, with no parsing or checks.
         */
        override val arguments: Bundle
            get() = Bundle().also { bundle -> bundle.putString("deepLinkUrl", deepLinkUrl) }
    }

    /**
     * With the default null, putString still adds the "urlParameters" key, but it holds null, so
     * the destination sees no pre-filled parameters.
     */
    private data class ActionSignUp(private val urlParameters: String? = null) : NavDirections {
        override val actionId = R.id.action_global_signUp
        override val arguments: Bundle
            get() = Bundle().also { bundle -> bundle.putString("urlParameters", urlParameters) }
    }

    /**
     * Carries UpdateData to the updater screen under the key "updateData", chosen the same way as
     * for the session summary.
     */
    private data class ActionUpdater(private val updateData: UpdateData) : NavDirections {
        override val actionId = R.id.action_global_updater
        override val arguments: Bundle
            get() = Bundle().also {
                // As above, the class check fixes the branch for all reads, and Parcelable is
                // preferred over Serializable.
                if (Parcelable::class.java.isAssignableFrom(UpdateData::class.java)) {
                    it.putParcelable("updateData", updateData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpdateData::class.java)) {
                    it.putSerializable("updateData", updateData as Serializable)
                } else {
                    // Throwing here stops navigation with an empty bundle, so the updater never
                    // opens without its data.
                    throw UnsupportedOperationException(UpdateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
