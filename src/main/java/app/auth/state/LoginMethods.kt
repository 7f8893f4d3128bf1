/*
 * Pairs one primary login method with a set of alternatives.
 */
package app.auth.state

import com.dravivo.common.core.common.session.LoginMethod

data class LoginMethods(
    val primaryLoginMethod: LoginMethod,
    val alternativeLoginMethods: Set<LoginMethod>
)
