/*
 * Builds the navigation directions that lead away from the forgot-password screen. The default
 * action carries no arguments. The login action puts the chosen LoginMode into its bundle under
 * the "loginMode" key, and uses AUTO when no mode is given.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravivo.feature.authentication.presentation.authentication.login.LoginMode
import java.io.Serializable
import ids.ViewIds

class ForgotPasswordDirections private constructor() {
    companion object {
        val defaultAction: NavDirections get() = ActionOnlyNavDirections(ViewIds.defaultActionId)

        fun actionLogin(loginMode: LoginMode = LoginMode.AUTO): NavDirections =
            ActionLogin(loginMode = loginMode)
    }

    private data class ActionLogin(
        private val loginMode: LoginMode = LoginMode.AUTO
    ) : NavDirections {
        override val actionId: Int
            get() = ViewIds.loginActionId

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This type check decides how the mode is stored. If LoginMode implements
                // Parcelable it is stored as a Parcelable, otherwise as a Serializable. If it
                // implements neither, the bundle is returned empty.
                if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    result.putParcelable("loginMode", loginMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    result.putSerializable("loginMode", loginMode as Serializable)
                }
                return result
            }
    }
}
