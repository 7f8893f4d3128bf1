/*
 * Records in the login session store which login methods are available and whether remember-me is
 * on. The choice depends first on the Keycloak flag and then on the IP-derived market code.
 */
package app.casino.tracking

import app.auth2.AvailableLoginMethods
import app.auth2.LoginSessionStore
import com.dravivo.common.core.common.session.LoginMethod
import app.configuration.AppConfiguration
import casino.env.CasinoEnv

class SessionLoginMethodUseCase(
    private val casinoEnv: CasinoEnv,
    private val appConfiguration: AppConfiguration,
    private val sessionManager: LoginSessionStore
) {
    fun login() {
        // A Keycloak environment takes priority, so the market code is never consulted there.
        if (casinoEnv.isKeycloakEnabled()) {
            // Keycloak becomes the only method, with an empty alternate set, and remember-me is
            // turned off.
            sessionManager.saveAvailableLoginMethods(
                AvailableLoginMethods(
                    primary = LoginMethod.KEYCLOAK,
                    emptySet()
                )
            )
            sessionManager.setRememberMe(false)
        } else {
            // "SE" gets BankID alone with no returning user; every other market gets credentials plus
            // BankID as a sub-method.
            when (appConfiguration.marketCodeByIp) {
                "SE" -> {
                    sessionManager.saveAvailableLoginMethods(
                        AvailableLoginMethods(
                            primary = LoginMethod.BANK_ID,
                            emptySet()
                        )
                    )
                    sessionManager.setRememberMe(false)
                }

                else -> {
                    // Example: any code other than "SE", such as "DE", lands here with credentials
                    // as the primary method.
                    sessionManager.saveAvailableLoginMethods(
                        AvailableLoginMethods(
                            primary = LoginMethod.CREDENTIALS,
                            alternate = setOf(LoginMethod.BANK_ID)
                        )
                    )
                    // A returning user is allowed only in this branch, alongside credentials.
                    sessionManager.setRememberMe(true)
                }
            }
        }
    }
}
