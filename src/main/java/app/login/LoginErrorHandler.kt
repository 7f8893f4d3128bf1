/*
 * Turns a login restriction into the error state the login screen shows: it first reports a short
 * text describing the failure to tracking, then picks a LoginErrorState for the restriction's
 * subtype. Every restriction is tracked, including the one that ends up clearing the error.
 */
package app.login

import app.auth.RestrictionStatus
import app.auth.state.AuthFailure
import app.auth.state.LoginErrorState
import app.tracking.api.ExtendedEventListener
import app.util.identity

/**
 * LoginErrorHandler is responsible for handling various login errors and mapping them to corresponding login error states.
 *
 * @property trackingManager The tracking manager is used to track login error events.
 */
class LoginErrorHandler(
    private val trackingManager: ExtendedEventListener,
) {
    fun handleLoginError(loginError: RestrictionStatus): LoginErrorState {
        // The tracked text is the subtype's simple class name, with the message appended for
        // Unhandled and the converted exception's message for ErrorState; for example a Blocked
        // restriction is tracked as just "Blocked".
        val errorMessage = when (loginError) {
            is RestrictionStatus.Unhandled -> "${loginError::class.java.simpleName}: ${loginError.message}"
            is RestrictionStatus.ErrorState -> "${loginError::class.java.simpleName}: ${loginError.toException().message}"
            else -> loginError::class.java.simpleName
        }
        trackingManager.onLoginFailed(errorMessage)
        // This when has no else branch and is used as a value, so RestrictionStatus must be a
        // sealed type and a new subtype will not compile until a branch is added here; the
        // tracking when above has an else and would not flag it. UnauthorizedTokenExpired is the
        // only case that clears the error instead of showing one, and several statuses share a
        // failure: BlockedMaxFailedLoginAttemptsReached and TooManyLoginAttempts both give
        // AuthFailureLimitExceeded, while ErrorState and Unhandled both give AuthFailureRetryable.
        return when (loginError) {
            is RestrictionStatus.UnauthorizedWrongCredentials -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureUnknown)
            is RestrictionStatus.UnauthorizedTokenExpired -> LoginErrorState.LoginErrorCleared
            is RestrictionStatus.SelfExcluded -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureBlocked)
            is RestrictionStatus.SelfExcludedMarketingNotRevokable -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureRegionRestricted)
            is RestrictionStatus.SelfExcludedMarketing -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureCancelled)
            is RestrictionStatus.SelfExclusionExpired -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureEmailUnverified)
            is RestrictionStatus.SelfExclusionBeingRevoked -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureAgeRestricted)
            is RestrictionStatus.SelfExclusionBeingRevokedUkgc -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureTwoFactorRequired)
            is RestrictionStatus.Blocked -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureTimeout)
            is RestrictionStatus.BlockedDuplicateAccount -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureServer)
            is RestrictionStatus.BlockedMarketUnavailable -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureMaintenance)
            is RestrictionStatus.BlockedPlayerRequest -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureUnsupportedDevice)
            is RestrictionStatus.BlockedAmlVerificationFailed -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureAccountLocked)
            is RestrictionStatus.BlockedAgeVerificationFailed -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureInvalidCredentials)
            is RestrictionStatus.BlockedMaxFailedLoginAttemptsReached -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureLimitExceeded)
            is RestrictionStatus.BlockedKycRequired -> {
                // Only this case passes data from the restriction into the failure: its
                // identification token and player id.
                val identificationToken = loginError.identificationToken
                val playerId = loginError.playerId
                LoginErrorState.LoginShowError(
                    AuthFailure.AuthFailureIdentification(
                        identificationToken,
                        playerId,
                    ),
                )
            }

            is RestrictionStatus.TimePeriodBlocked -> LoginErrorState.LoginShowError(AuthFailure.AuthFailurePasswordReset)
            is RestrictionStatus.TimeLimitExceeded -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureSessionExpired)
            is RestrictionStatus.TooManyLoginAttempts -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureLimitExceeded)
            is RestrictionStatus.UseEmail -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureFatal)
            is RestrictionStatus.ErrorState -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureRetryable)
            is RestrictionStatus.Unhandled -> LoginErrorState.LoginShowError(AuthFailure.AuthFailureRetryable)
        }.identity()
    }
}
