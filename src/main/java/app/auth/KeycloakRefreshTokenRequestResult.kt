/*
 * Wraps an AppAuth TokenRequest in a single immutable data value.
 */
package app.auth

import net.openid.appauth.TokenRequest

data class KeycloakRefreshTokenRequestResult(val tokenRequest: TokenRequest)
