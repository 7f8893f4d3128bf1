/*
 * Three login error kinds; as an enum the type is Serializable, so it can go into a Bundle.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

enum class LoginInlineErrorType {
    UNAUTHORIZED,
    TOO_MANY_ATTEMPTS,
    USE_EMAIL,
}
