/*
 * Supplies the outgoing navigation requests from the login screen. Each companion factory wraps
 * its inputs in a private NavDirections whose actionId comes from ViewIds and whose arguments
 * getter builds a fresh Bundle on every read. Typed values go in through putParcelable or
 * putSerializable, depending on which interface the type implements, and strings go in through
 * putString; actionDefault carries no arguments. The keys must match the ones the receiving
 * screens' Args classes read.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravivo.feature.authentication.model.LoggedInUserData
import java.io.Serializable
import ids.ViewIds

class LoginFragmentDirections {

    /**
     * Same shape as LoginDirections.ActionLogin: the mode is stored as Serializable under
     * "loginMode".
     */
    private data class ActionLogin(

        val loginMode: LoginMode = LoginMode.AUTO
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionLogin

        override val arguments: Bundle
            get() {
                val returnBundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    returnBundle.putParcelable("loginMode", this.loginMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    returnBundle.putSerializable("loginMode", this.loginMode as Serializable)
                }
                return returnBundle
            }
    }

    private data class ActionLoginError(

        val error: LoginErrorFragmentType = LoginErrorFragmentType.BLOCKED
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionLoginError

        override val arguments: Bundle
            get() {
                val returnBundle = Bundle()
                // Either path works for LoginErrorFragmentArgs, because its fromBundle reads the
                // value back with a plain get and cast.
                if (Parcelable::class.java.isAssignableFrom(LoginErrorFragmentType::class.java)) {
                    returnBundle.putParcelable("error", this.error as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginErrorFragmentType::class.java)
                ) {
                    returnBundle.putSerializable("error", this.error as Serializable)
                }
                return returnBundle
            }
    }

    /**
     * Has no default, so every call must pass the user data.
     */
    private data class ActionBiometricSetup(
        val loggedInUserData: LoggedInUserData
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionBiometricSetup

        override val arguments: Bundle
            get() {
                val returnBundle = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(LoggedInUserData::class.java)) {
                    returnBundle.putParcelable("loggedInUserData", this.loggedInUserData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoggedInUserData::class.java)
                ) {
                    returnBundle.putSerializable("loggedInUserData", this.loggedInUserData as Serializable)
                } else {
                    // Unlike the other actions, a type that is neither Parcelable nor Serializable
                    // fails here, when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(LoggedInUserData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return returnBundle
            }
    }

    private data class ActionKycRequired(
        val identificationToken: String,
        val playerId: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionKycRequired

        override val arguments: Bundle
            get() {
                val returnBundle = Bundle()
                // Both strings go in unchanged, and there are no defaults, so callers must supply
                // both values.
                returnBundle.putString("identificationToken", this.identificationToken)
                returnBundle.putString("playerId", this.playerId)
                return returnBundle
            }
    }

    companion object {
        /**
         * Unlike LoginDirections.actionLogin, this factory has no AUTO default, so callers must
         * name the mode.
         */
        fun actionLogin(loginMode: LoginMode): NavDirections = ActionLogin(
            loginMode
        )

        fun actionLoginError(error: LoginErrorFragmentType): NavDirections =
            ActionLoginError(
                error
            )

        fun actionBiometricSetup(loggedInUserData: LoggedInUserData): NavDirections =
            ActionBiometricSetup(
                loggedInUserData
            )

        fun actionKycRequired(identificationToken: String, playerId: String): NavDirections = ActionKycRequired(
            identificationToken,
            playerId
        )

        /**
         * Carries only the action id, with an empty arguments Bundle.
         */
        fun actionDefault(): NavDirections = ActionOnlyNavDirections(
            ViewIds.actionDefault
        )
    }
}
