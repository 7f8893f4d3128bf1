/*
 * Lists the login failure reasons the error screen can display; LoginErrorFragment maps each to
 * title and subtitle text, giving all three SELF_EXCLUDED values identical text.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

enum class LoginErrorFragmentType {

    SELF_EXCLUDED,
    SELF_EXCLUDED_MARKETING,
    SELF_EXCLUDED_MARKETING_NOT_REVOKABLE,
    SELF_EXCLUSION_EXPIRED,
    SELF_EXCLUSION_BEING_REVOKED,
    SELF_EXCLUSION_BEING_REVOKED_UKGC,
    BLOCKED,
    DUPLICATE_ACCOUNT,
    MARKET_UNAVAILABLE,
    PLAYER_REQUEST,
    AML_VERIFICATION_FAILED,
    AGE_VERIFICATION_FAILED,
    TIME_PERIOD_BLOCKED,
    TIME_LIMIT_EXCEEDED
}
