/*
 * Builds the navigation directions the welcome screen can follow. Each factory method in the
 * companion returns a private data class that pairs an action id from ViewIds with an arguments
 * Bundle. That Bundle is rebuilt on every read of arguments. The destination must read each
 * argument back under the same string key used here.
 */
package com.dravivo.feature.authentication.presentation.authentication.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravivo.feature.authentication.model.LoggedInUserData
import com.dravivo.feature.authentication.presentation.authentication.login.LoginMode
import ids.ViewIds
import java.io.Serializable

internal class WelcomeActions {

    internal companion object ActionFactory {

        /**
         * Carries an empty argument set, so it only names the target action.
         */
        fun noAction(): NavDirections = ActionOnlyNavDirections(ViewIds.noAction)

        fun biometricSetup(loggedInUserData: LoggedInUserData): NavDirections {
            return ActionBiometricSetup(loggedInUserData)
        }

        fun kycRequired(identificationToken: String, playerId: String): NavDirections {
            return ActionKycRequired(
                identificationToken = identificationToken,
                playerId = playerId
            )
        }

        /**
         * Callers that pass no mode get LoginMode.AUTO, and the data class repeats the same
         * default.
         */
        fun login(loginMode: LoginMode = LoginMode.AUTO): NavDirections {
            return ActionLogin(loginMode)
        }
    }

    private data class ActionLogin(val loginMode: LoginMode = LoginMode.AUTO) : NavDirections {
        override val actionId: Int = ViewIds.login
        override val arguments: Bundle
            get() = Bundle().apply {
                // The runtime check stores loginMode with putParcelable if LoginMode implements
                // Parcelable, and with putSerializable if it implements Serializable. If it
                // implements neither, the Bundle stays empty and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    putParcelable("loginMode", loginMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    putSerializable("loginMode", loginMode as Serializable)
                }
            }
    }

    private data class ActionBiometricSetup(val loggedInUserData: LoggedInUserData) : NavDirections {
        override val actionId: Int = ViewIds.biometricSetup
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(LoggedInUserData::class.java)) {
                    putParcelable("loggedInUserData", loggedInUserData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoggedInUserData::class.java)) {
                    putSerializable("loggedInUserData", loggedInUserData as Serializable)
                } else {
                    // The failure happens when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        LoggedInUserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Both strings go into the Bundle unchanged, so the destination receives exactly the values
     * the caller passed.
     */
    private data class ActionKycRequired(val identificationToken: String, val playerId: String) : NavDirections {
        override val actionId: Int = ViewIds.kycRequired
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("identificationToken", identificationToken)
                putString("playerId", playerId)
            }
    }
}
