/*
 * A sealed set of every login failure kind, so a `when` over it can be exhaustive.
 * LoginErrorState.LoginShowError carries one of these to display. All cases are stateless
 * singletons except AuthFailureIdentification.
 */
package app.auth.state

sealed class AuthFailure {
        object AuthFailureInvalidCredentials : AuthFailure()
        object AuthFailureAccountLocked : AuthFailure()
        object AuthFailureTimeout : AuthFailure()
        object AuthFailureNetwork : AuthFailure()
        object AuthFailureServer : AuthFailure()
        /**
         * This is the only case that carries data. It is a plain class, so two instances with
         * equal fields are still not equal.
         */
        class AuthFailureIdentification(
            val identificationToken: String,
            val playerId: String
        ) : AuthFailure()
        object AuthFailureMaintenance : AuthFailure()
        object AuthFailureUnsupportedDevice : AuthFailure()
        object AuthFailureBlocked : AuthFailure()
        object AuthFailureCancelled : AuthFailure()
        object AuthFailureRegionRestricted : AuthFailure()
        object AuthFailureAgeRestricted : AuthFailure()
        object AuthFailureTwoFactorRequired : AuthFailure()
        object AuthFailureEmailUnverified : AuthFailure()
        object AuthFailureSessionExpired : AuthFailure()
        object AuthFailurePasswordReset : AuthFailure()
        object AuthFailureLimitExceeded : AuthFailure()
        object AuthFailureUnknown : AuthFailure()
        object AuthFailureRetryable : AuthFailure()
        object AuthFailureFatal : AuthFailure()
    }
