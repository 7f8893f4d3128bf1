/*
 * Builds the navigation request for the login action, putting a LoginMode into the arguments
 * Bundle under the key "loginMode", which LoginFragmentArgs reads back on the receiving side.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ids.ViewIds

class LoginDirections {

    private data class ActionLogin(

        val loginMode: LoginMode = LoginMode.AUTO
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionLogin

        override val arguments: Bundle
            get() {
                val returnBundle = Bundle()
                // LoginMode is an enum, so it is Serializable but not Parcelable; the second
                // branch runs and the value is stored with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    returnBundle.putParcelable("loginMode", this.loginMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMode::class.java)) {
                    returnBundle.putSerializable("loginMode", this.loginMode as Serializable)
                }
                return returnBundle
            }
    }

    companion object {
        fun actionLogin(loginMode: LoginMode = LoginMode.AUTO): NavDirections = ActionLogin(
            loginMode
        )
    }
}
