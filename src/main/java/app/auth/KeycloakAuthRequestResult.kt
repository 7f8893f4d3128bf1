/*
 * Wraps an AppAuth AuthorizationRequest in a single immutable data value.
 */
package app.auth

import net.openid.appauth.AuthorizationRequest

data class KeycloakAuthRequestResult(val authorizationRequest: AuthorizationRequest)
