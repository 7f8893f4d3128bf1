/*
 * Deserialized body of a failed login. getReason reduces it to a LoginErrorReason, refining
 * self-exclusion and revocation with the extra flags and matching other strings against enum
 * names.
 */
package com.dravivo.data.casino.model.auth.response

import kotlinx.serialization.Serializable

@Serializable
data class LoginErrorResponse(
    val identificationToken: String? = null,
    val playerId: String? = null,
    private val reason: String,
    val blockingReason: String? = null,
    val excludedUntil: Long? = null,
    val isMarketingClosure: Boolean? = null,
    val canRevoke: Boolean? = null,
    val jurisdiction: Jurisdiction? = null,
) {

    /**
     * Checks reason against SELF_EXCLUDED, the SELF_EXCLUSION_BEING_REVOKED name and BLOCKED in
     * turn; anything else goes through parseReason with UNHANDLED as fallback.
     */
    fun getReason(): LoginErrorReason {
        return if (reason == SELF_EXCLUDED) {
            // isMarketingClosure must be present here, and canRevoke too when it is true; a
            // missing one throws NullPointerException.
            if (isMarketingClosure!!) {
                if (canRevoke!!) {
                    LoginErrorReason.SELF_EXCLUDED_MARKETING
                } else {
                    LoginErrorReason.SELF_EXCLUDED_MARKETING_CANT_REVOKE
                }
            } else {
                LoginErrorReason.SELF_EXCLUDED
            }
        } else if (reason == LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED.name) {
            if (jurisdiction!! == Jurisdiction.UKGC) {
                LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED_UKGC
            } else {
                LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED
            }
        } else if (reason == BLOCKED) {
            // A blockingReason naming a constant, e.g. "SELF_EXCLUDED", becomes that constant;
            // absent or unknown values stay BLOCKED.
            blockingReason?.let {
                parseReason(it, LoginErrorReason.BLOCKED)
            } ?: LoginErrorReason.BLOCKED
        } else {
            parseReason(reason, LoginErrorReason.UNHANDLED)
        }
    }

    /**
     * valueOf matches names exactly and case-sensitively, so "blocked" yields defaultReason.
     */
    private fun parseReason(reason: String, defaultReason: LoginErrorReason): LoginErrorReason {
        return try {
            LoginErrorReason.valueOf(reason)
        } catch (ex: IllegalArgumentException) {
            defaultReason
        }
    }

    companion object {
        const val SELF_EXCLUDED = "SELF_EXCLUDED"
        const val BLOCKED = "BLOCKED"
    }

}
