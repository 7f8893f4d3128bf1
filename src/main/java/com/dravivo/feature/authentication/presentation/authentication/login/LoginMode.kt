/*
 * Login screen mode; AUTO is the default in LoginDirections and LoginFragmentArgs.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

enum class LoginMode {
    AUTO,
    RETURNING,
    NEW
}
