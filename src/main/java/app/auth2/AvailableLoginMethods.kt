/*
 * Pairs one primary login method with a set of alternate login methods.
 */
package app.auth2

import com.dravivo.common.core.common.session.LoginMethod

data class AvailableLoginMethods(
    val primary: LoginMethod,
    val alternate: Set<LoginMethod>
)
