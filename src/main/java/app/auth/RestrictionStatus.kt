/*
 * Models restriction outcomes as a sealed hierarchy, so a when expression over it can be
 * exhaustive without an else branch. Each subtype is a data class, so two values are equal when
 * their strings match. All subtypes except ErrorState hold a message string. Only ErrorState
 * converts itself to an exception, and only BlockedKycRequired carries extra identifiers.
 */
package app.auth

import java.io.IOException

sealed class RestrictionStatus {
    data class ErrorState(
        val error: String,
    ) : RestrictionStatus() {
        /**
         * Builds a new IOException on each call with error as its message and no cause attached.
         */
        fun toException(): IOException {
            return IOException(error)
        }
    }

    data class Blocked(val message: String) : RestrictionStatus()
    data class BlockedDuplicateAccount(val message: String) : RestrictionStatus()
    data class BlockedMarketUnavailable(val message: String) : RestrictionStatus()
    /**
     * The only subtype with fields beyond the message; both extra strings also count in equals and
     * hashCode.
     */
    data class BlockedKycRequired(
        val message: String,
        val identificationToken: String,
        val playerId: String
    ) : RestrictionStatus()

    data class BlockedAgeVerificationFailed(val message: String) : RestrictionStatus()
    data class BlockedMaxFailedLoginAttemptsReached(val message: String) : RestrictionStatus()
    data class BlockedAmlVerificationFailed(val message: String) : RestrictionStatus()
    data class BlockedPlayerRequest(val message: String) : RestrictionStatus()
    data class SelfExcluded(val message: String) : RestrictionStatus()
    data class SelfExclusionBeingRevoked(val message: String) : RestrictionStatus()
    data class SelfExclusionBeingRevokedUkgc(val message: String) : RestrictionStatus()
    data class SelfExcludedMarketingNotRevokable(val message: String) : RestrictionStatus()
    data class SelfExcludedMarketing(val message: String) : RestrictionStatus()
    data class SelfExclusionExpired(val message: String) : RestrictionStatus()
    data class TimeLimitExceeded(val message: String) : RestrictionStatus()
    data class TimePeriodBlocked(val message: String) : RestrictionStatus()
    data class UnauthorizedWrongCredentials(val message: String) : RestrictionStatus()
    data class UnauthorizedTokenExpired(val message: String) : RestrictionStatus()
    data class TooManyLoginAttempts(val message: String) : RestrictionStatus()
    data class UseEmail(val message: String) : RestrictionStatus()
    data class Unhandled(val message: String) : RestrictionStatus()
}
