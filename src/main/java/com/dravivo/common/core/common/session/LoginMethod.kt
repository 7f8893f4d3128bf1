/*
 * Lists the three ways a user session can be signed in.
 */
package com.dravivo.common.core.common.session

enum class LoginMethod {
    KEYCLOAK,
    CREDENTIALS,
    BANK_ID
}
