/*
 * Both navigation cases carry the logged-in user's data: one completes login, the other requests
 * biometric setup.
 */
package app.auth.state

import com.dravivo.feature.authentication.model.LoggedInUserData

sealed class LoginNavigationEvent {
    data class LoginComplete(val loggedInUserData: LoggedInUserData) : LoginNavigationEvent()
    data class ShowBiometricSetup(val loggedInUserData: LoggedInUserData) : LoginNavigationEvent()
}
