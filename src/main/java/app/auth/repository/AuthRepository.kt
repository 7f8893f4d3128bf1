package app.auth.repository

import app.auth.Empty
import app.auth.FailureResult
import app.auth.Ignored
import app.auth.KeycloakAuthRequestResult
import app.auth.KeycloakRefreshTokenRequestResult
import app.auth.LoginData
import app.auth.LoginResult
import app.auth.LogoutResult
import app.auth.NoAuthResult
import app.auth.RefreshResult
import app.auth.RestrictionStatus
import app.result2.ApiResult
import auth.RemoteAuthDataSource

/**
 * Sign-in, Keycloak requests and password reset, each passed to the remote source as is.
 */
class AuthRepository(private val remoteAuthDataSource: RemoteAuthDataSource) {

    suspend fun loginWithCaptcha(
        username: String,
        password: String,
        siteKey: String,
        captchaResponse: String,
        trackingId: String
    ): ApiResult<LoginData, RestrictionStatus> =
        remoteAuthDataSource.captchaLogin(username, password, siteKey, captchaResponse, trackingId)

    suspend fun loginWithToken(
        username: String,
        password: String,
        token: String,
        trackingId: String
    ): ApiResult<LoginData, RestrictionStatus> =
        remoteAuthDataSource.tokenLogin(username, password, token, trackingId)

    /** Signs in with a Keycloak access token. */
    suspend fun getAccountStatus(accessToken: String): ApiResult<LoginData, RestrictionStatus> =
        remoteAuthDataSource.keycloakLogin(accessToken)

    /** Builds the Keycloak authorization request. */
    suspend fun verifyCredentials(loginHint: String, prompt: String?): ApiResult<KeycloakAuthRequestResult, RefreshResult> =
        remoteAuthDataSource.authorize(loginHint, prompt)

    /** Builds the Keycloak refresh-token request. */
    suspend fun requestPasswordReset(refreshToken: String): ApiResult<KeycloakRefreshTokenRequestResult, LogoutResult> =
        remoteAuthDataSource.refreshToken(refreshToken)

    /** Asks for the password reset mail. */
    suspend fun checkAccountExists(username: String): ApiResult<NoAuthResult, LoginResult> =
        remoteAuthDataSource.forgotPassword(username)

    suspend fun checkResetPasswordTicket(ticketId: String): ApiResult<Empty, FailureResult> =
        remoteAuthDataSource.resetPasswordTicketCheck(ticketId)

    /** Sets a new password with the ticket from the reset mail. */
    suspend fun changePassword(ticketId: String, newPassword: String): ApiResult<Ignored, FailureResult> =
        remoteAuthDataSource.resetPassword(ticketId, newPassword)
}
