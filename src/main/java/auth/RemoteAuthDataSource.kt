/*
 * Builds OpenID authorization and refresh-token requests from a fetched Keycloak discovery
 * document, and runs the login, forgot-password, password-reset and ticket-check calls through
 * AccountService, turning each HTTP response into an ApiResult. authorize and refreshToken suspend
 * on a callback: fetchAuthConfig starts the lookup, notifyAuthConfig calls either the success or
 * the error lambda, and that lambda resumes the coroutine with a built request or an error. The
 * HTTP methods each pass a block and a fixed error value for that call to ApiCallHelper.call.
 * Login responses go through toLoginResult or toKeycloakLoginResult, which turn status 200 into
 * LoginData carrying the Set-Cookie headers, 418 into an expired-token status, and any other
 * status into the RestrictionStatus chosen by the reason parsed from the error body.
 */
package auth

import android.net.Uri

import com.dravivo.data.casino.model.auth.request.CaptchaLoginRequest
import com.dravivo.data.casino.model.auth.request.ForgotPasswordRequest
import com.dravivo.data.casino.model.auth.request.KeycloakLoginRequest
import com.dravivo.data.casino.model.auth.request.ResetPasswordRequest
import com.dravivo.data.casino.model.auth.request.TokenLoginRequest
import com.dravivo.data.casino.model.auth.response.KeycloakLoginResponse
import com.dravivo.data.casino.model.auth.response.LoginErrorReason
import com.dravivo.data.casino.model.auth.response.LoginErrorResponse
import com.dravivo.data.casino.model.auth.response.LoginResponse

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

import app.network3.ResponseBodyParser

import casino.login.LoginResponseMapper

import auth.DataCasinoEnv

import errors.ErrorMapper

import api.ApiCallHelper

import app.logging.AppLogger

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

import retrofit2.Response

/**
 * Holds no mutable state of its own. authService performs the HTTP calls, loginResponseMapper
 * builds LoginData for the non-Keycloak logins, apiErrorHelper parses error bodies, and
 * dataCasinoEnv supplies clientId, redirectUrl, scope, realm and openIdConfigurationUrl.
 */
class RemoteAuthDataSource(
    private val authService: AccountService,
    private val loginResponseMapper: LoginResponseMapper,
    private val apiErrorHelper: ResponseBodyParser,
    private val dataCasinoEnv: DataCasinoEnv
) {

    /**
     * Only builds an authorization-code request (response type "code", redirect from
     * dataCasinoEnv) and returns it; nothing is sent from here. notifyAuthConfig calls just one of
     * the two lambdas, so the continuation is resumed once, either with the request or with
     * RefreshResult.Error carrying the config error message.
     */
    suspend fun authorize(
        loginHint: String,
        prompt: String?
    ): ApiResult<KeycloakAuthRequestResult, RefreshResult> = suspendCoroutine { cont ->
        fetchAuthConfig(
            onSuccess = {
                val authRequestBuilder = AuthorizationRequest.Builder(
                    it,
                    dataCasinoEnv.clientId,
                    "code",
                    Uri.parse(dataCasinoEnv.redirectUrl)
                )
                if (loginHint.isNotBlank()) {
                    // A blank hint is dropped, so "" or "   " leaves the request with no login
                    // hint. A null prompt is skipped in the same way, while any non-null prompt,
                    // even an empty one, is set.
                    authRequestBuilder.setLoginHint(loginHint)
                }
                authRequestBuilder.setScope(dataCasinoEnv.scope)
                prompt?.let { authRequestBuilder.setPrompt(prompt) }
                val authRequest = authRequestBuilder.build()
                cont.resume(
                    ApiResult.SuccessResult(
                        KeycloakAuthRequestResult(
                            authRequest
                        )
                    )
                )
            },
            onError = {
                cont.resume(ApiResult.ErrorResult(RefreshResult.Error(it)))
            })
    }

    /**
     * A failed config lookup is reported as LogoutResult.Error, not as a refresh error, so
     * callers treat it like a failed session. As in authorize, the token request is only built and
     * returned; nothing is sent from here.
     */
    suspend fun refreshToken(
        refreshToken: String
    ): ApiResult<KeycloakRefreshTokenRequestResult, LogoutResult> = suspendCoroutine { cont ->
        fetchAuthConfig(
            onSuccess = {
                val refreshTokenRequestBuilder = TokenRequest.Builder(
                    it,
                    dataCasinoEnv.clientId
                )
                refreshTokenRequestBuilder.setGrantType("refresh_token")
                refreshTokenRequestBuilder.setRedirectUri(Uri.parse(dataCasinoEnv.redirectUrl))
                refreshTokenRequestBuilder.setRefreshToken(refreshToken)
                refreshTokenRequestBuilder.setScope(dataCasinoEnv.scope)
                val authRequest = refreshTokenRequestBuilder.build()
                cont.resume(
                    ApiResult.SuccessResult(
                        KeycloakRefreshTokenRequestResult(
                            authRequest
                        )
                    )
                )
            },
            onError = {
                cont.resume(ApiResult.ErrorResult(LogoutResult.Error(it)))
            })
    }

    /**
     * The five values travel together in one CaptchaLoginRequest body. The response is mapped by
     * toLoginResult, so the 200, 418 and error-reason handling is shared with tokenLogin.
     */
    suspend fun captchaLogin(
        user: String,
        password: String,
        reCaptchaSiteKey: String,
        reCaptchaResponse: String,
        trackingId: String
    ): ApiResult<LoginData, RestrictionStatus> = ApiCallHelper.call(
        {
            authService.captchaLogin(
                CaptchaLoginRequest(
                    user,
                    password,
                    reCaptchaSiteKey,
                    reCaptchaResponse,
                    trackingId
                )
            ).toLoginResult()
        },
        RestrictionStatus.ErrorState("Captcha Login Failed")
    )

    /**
     * Only status 200 counts as success. Any other code, including other 2xx codes such as 204,
     * becomes a LoginResult.Error with the message from ErrorMapper.
     */
    suspend fun forgotPassword(username: String): ApiResult<NoAuthResult, LoginResult> = ApiCallHelper.call(
        {
            // The username is the only field sent. No body is read from the reply; only its status
            // code decides the result.
            val response = authService.forgotPassword(ForgotPasswordRequest(username))
            if (response.code() == 200) {
                ApiResult.SuccessResult(NoAuthResult)
            } else {
                // The message comes from ErrorMapper applied to the whole response, not from a
                // parsed LoginErrorResponse, so no restriction reason is extracted here.
                ApiResult.ErrorResult(LoginResult.Error(ErrorMapper.toMessage(response)))
            }
        },
        LoginResult.Error("Forgot Password Failed")
    )

    /**
     * Sends the token together with the realm from dataCasinoEnv. The reply is a
     * KeycloakLoginResponse, which goes through toKeycloakLoginResult instead of
     * loginResponseMapper.
     */
    suspend fun keycloakLogin(token: String): ApiResult<LoginData, RestrictionStatus> = ApiCallHelper.call(
        {
            authService.keycloakLogin(KeycloakLoginRequest(token, dataCasinoEnv.realm))
                .toKeycloakLoginResult()
        },
        RestrictionStatus.ErrorState("Keycloack Auth Failed")
    )

    /**
     * The ticket and new password go out in one ResetPasswordRequest. Success carries Ignored, so
     * a caller gets no data back beyond the fact of success.
     */
    suspend fun resetPassword(
        ticketId: String,
        newPassword: String
    ): ApiResult<Ignored, FailureResult> = ApiCallHelper.call(
        {
            val response = authService.resetPassword(
                ResetPasswordRequest(ticketId, newPassword)
            )
            // Only a 200 counts as a reset. Any other status, including other 2xx codes, is
            // reported as Error.
            if (response.code() == 200) {
                ApiResult.SuccessResult(Ignored)
            } else {
                ApiResult.ErrorResult(FailureResult.Error(ErrorMapper.toMessage(response)))
            }
        },
        FailureResult.Error("Reset Password Failed")
    )

    /**
     * The ticket is valid only on a 200 whose body is exactly true. A 200 with false or no body
     * gives Unspecified, and any other status gives Error with the mapped message.
     */
    suspend fun resetPasswordTicketCheck(ticketId: String): ApiResult<Empty, FailureResult> = ApiCallHelper.call(
        {
            val response = authService.resetPasswordTicketCheck(ticketId)
            if (response.code() == 200) {
                // body() is a nullable value, so comparing with == true treats both false and a
                // missing body as not valid without throwing.
                if (response.body() == true) {
                    ApiResult.SuccessResult(Empty)
                } else {
                    ApiResult.ErrorResult(FailureResult.Unspecified)
                }
            } else {
                ApiResult.ErrorResult(FailureResult.Error(ErrorMapper.toMessage(response)))
            }
        },
        FailureResult.Error("Reset Password Ticket Check Failed")
    )

    /**
     * The token is sent as an Authorization-style header, apart from the body that holds user,
     * password and trackingId.
     */
    suspend fun tokenLogin(
        user: String,
        password: String,
        token: String,
        trackingId: String
    ): ApiResult<LoginData, RestrictionStatus> = ApiCallHelper.call(
        {
            // The raw token is prefixed here, so callers pass it without the scheme: a token "abc"
            // is sent as "Bearer abc".
            val authorizationToken = "Bearer $token"
            authService.tokenLogin(
                authorizationToken,
                TokenLoginRequest(user, password, trackingId)
            )
                .toLoginResult()
        },
        RestrictionStatus.ErrorState("Token Login Failed")
    )

    /**
     * Builds LoginData field by field from the nested playerSummary, with the fourth field fixed
     * to "not available" and an empty cookie list that is filled after construction. The error
     * branch mirrors toLoginResult reason for reason, so a change to one mapping needs the same
     * change in the other.
     */
    private fun Response<KeycloakLoginResponse>.toKeycloakLoginResult(): ApiResult<LoginData, RestrictionStatus> =
        when (code()) {
            200 -> {
                // A 200 with no body throws instead of returning an ErrorResult.
                val loginResponse = body()
                    ?: throw IllegalArgumentException("Required value was null.")
                // Reads through playerSummary, contactInfo and name without null checks, so these
                // are taken as always present in a 200 reply.
                val loginData = LoginData(
                    loginResponse.id,
                    loginResponse.sessionId,
                    loginResponse.trackingId,
                    "not available",
                    loginResponse.playerSummary.username,
                    loginResponse.playerSummary.contactInfo.name.firstName,
                    loginResponse.playerSummary.contactInfo.name.lastName,
                    loginResponse.playerSummary.contactInfo.email,
                    loginResponse.playerSummary.market,
                    arrayListOf()
                )
                // Inside with(loginData), headers() resolves to the Response receiver and cookies
                // to the LoginData being filled.
                with(loginData) {
                    // values returns every Set-Cookie header in order, so a reply with three such
                    // headers adds three entries, and a reply with none leaves the list empty.
                    val localCookies = headers().values("Set-Cookie")
                    cookies.addAll(localCookies)
                }
                ApiResult.SuccessResult(loginData)
            }

            // 418 is mapped to an expired token
            418 -> ApiResult.ErrorResult(
                RestrictionStatus.UnauthorizedTokenExpired(
                    ErrorMapper.toMessage(
                        this
                    )
                )
            )

            else -> {
                // The error body is parsed only on this branch, because 200 and 418 never need a
                // reason.
                val loginErrorResponse =
                    apiErrorHelper.parseBody(this, LoginErrorResponse::class.java)
                // The message is computed from the response separately from the parsed body, and
                // every restriction status below carries this same text.
                val message = ErrorMapper.toMessage(this)
                ApiResult.ErrorResult(
                    when (loginErrorResponse.getReason()) {
                        LoginErrorReason.WRONG_CREDENTIALS -> RestrictionStatus.UnauthorizedWrongCredentials(
                            message
                        )

                        LoginErrorReason.SELF_EXCLUDED -> RestrictionStatus.SelfExcluded(message)
                        LoginErrorReason.SELF_EXCLUDED_MARKETING_CANT_REVOKE -> RestrictionStatus.SelfExcludedMarketingNotRevokable(
                            message
                        )

                        LoginErrorReason.SELF_EXCLUDED_MARKETING -> RestrictionStatus.SelfExcludedMarketing(
                            message
                        )

                        LoginErrorReason.SELF_EXCLUSION_EXPIRED -> RestrictionStatus.SelfExclusionExpired(
                            message
                        )

                        LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED -> RestrictionStatus.SelfExclusionBeingRevoked(
                            message
                        )

                        LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED_UKGC -> RestrictionStatus.SelfExclusionBeingRevokedUkgc(
                            message
                        )

                        LoginErrorReason.TOO_MANY_WRONG_ATTEMPTS -> RestrictionStatus.TooManyLoginAttempts(
                            message
                        )

                        LoginErrorReason.MAX_FAILED_LOGIN_ATTEMPTS_REACHED -> RestrictionStatus.BlockedMaxFailedLoginAttemptsReached(
                            message
                        )

                        LoginErrorReason.BLOCKED -> RestrictionStatus.Blocked(message)
                        LoginErrorReason.DUPLICATE_ACCOUNT -> RestrictionStatus.BlockedDuplicateAccount(
                            message
                        )

                        // Two separate reasons deliberately share one status, so callers cannot
                        // tell AML from ID verification failures apart.
                        LoginErrorReason.UK_AML_VERIFICATION_FAILED,
                        LoginErrorReason.ID_VERIFICATION_FAILED -> RestrictionStatus.BlockedAmlVerificationFailed(
                            message
                        )

                        LoginErrorReason.MARKET_UNAVAILABLE -> RestrictionStatus.BlockedMarketUnavailable(
                            message
                        )

                        LoginErrorReason.LOGIN_TIME_BLOCKED -> RestrictionStatus.TimePeriodBlocked(
                            message
                        )

                        LoginErrorReason.LOGIN_TIME_LIMIT_EXCEEDED -> RestrictionStatus.TimeLimitExceeded(
                            message
                        )

                        LoginErrorReason.PLAYER_REQUEST -> RestrictionStatus.BlockedPlayerRequest(
                            message
                        )

                        LoginErrorReason.UK_AGE_VERIFICATION_FAILED -> RestrictionStatus.BlockedAgeVerificationFailed(
                            message
                        )

                        // KYC needs both an identification token and a player id to be acted on.
                        // If either is null or blank, the reply is logged and downgraded to
                        // Unhandled, so BlockedKycRequired never carries empty values.
                        LoginErrorReason.KYC_REQUIRED -> {
                            val identificationToken = loginErrorResponse.identificationToken
                            val playerId = loginErrorResponse.playerId
                            if (identificationToken.isNullOrBlank() || playerId.isNullOrBlank()) {
                                AppLogger.error("Error returned with KYC_REQUIRED reason, but identificationToken or playerId were null or blank: $loginErrorResponse")
                                RestrictionStatus.Unhandled(message)
                            } else {
                                RestrictionStatus.BlockedKycRequired(
                                    message,
                                    identificationToken,
                                    playerId
                                )
                            }
                        }
                        LoginErrorReason.USE_EMAIL -> RestrictionStatus.UseEmail(message)
                        LoginErrorReason.UNHANDLED -> RestrictionStatus.Unhandled(message)
                    }
                )
            }
        }

    /**
     * Same status handling as toKeycloakLoginResult, but LoginData comes from loginResponseMapper.
     * Used by both captchaLogin and tokenLogin.
     */
    private fun Response<LoginResponse>.toLoginResult(): ApiResult<LoginData, RestrictionStatus> =
        when (code()) {
            200 -> {
                // As in the Keycloak mapping, a 200 with no body throws instead of yielding an
                // ErrorResult.
                val loginResponse = body()
                    ?: throw IllegalArgumentException("Required value was null.")
                // The cookie list filled below belongs to whatever LoginData the mapper returns,
                // so the mapper must hand back an object whose cookies list can be added to.
                val loginData = loginResponseMapper.map(loginResponse)
                with(loginData) {
                    // Every Set-Cookie header value is appended in order, the same way the
                    // Keycloak path collects them.
                    val localCookies = headers().values("Set-Cookie")
                    cookies.addAll(localCookies)
                }
                ApiResult.SuccessResult(loginData)
            }
            // 418 is mapped to an expired token
            418 -> ApiResult.ErrorResult(
                RestrictionStatus.UnauthorizedTokenExpired(
                    ErrorMapper.toMessage(
                        this
                    )
                )
            )
            else -> {
                // Parsed only for non-200, non-418 statuses; its reason picks the
                // RestrictionStatus below.
                val loginErrorResponse =
                    apiErrorHelper.parseBody(this, LoginErrorResponse::class.java)
                val message = ErrorMapper.toMessage(this)
                ApiResult.ErrorResult(
                    when (loginErrorResponse.getReason()) {
                        LoginErrorReason.WRONG_CREDENTIALS -> RestrictionStatus.UnauthorizedWrongCredentials(
                            message
                        )
                        LoginErrorReason.SELF_EXCLUDED -> RestrictionStatus.SelfExcluded(message)
                        LoginErrorReason.SELF_EXCLUDED_MARKETING_CANT_REVOKE -> RestrictionStatus.SelfExcludedMarketingNotRevokable(
                            message
                        )
                        LoginErrorReason.SELF_EXCLUDED_MARKETING -> RestrictionStatus.SelfExcludedMarketing(
                            message
                        )
                        LoginErrorReason.SELF_EXCLUSION_EXPIRED -> RestrictionStatus.SelfExclusionExpired(
                            message
                        )
                        LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED -> RestrictionStatus.SelfExclusionBeingRevoked(
                            message
                        )
                        LoginErrorReason.SELF_EXCLUSION_BEING_REVOKED_UKGC -> RestrictionStatus.SelfExclusionBeingRevokedUkgc(
                            message
                        )
                        LoginErrorReason.TOO_MANY_WRONG_ATTEMPTS -> RestrictionStatus.TooManyLoginAttempts(
                            message
                        )
                        LoginErrorReason.MAX_FAILED_LOGIN_ATTEMPTS_REACHED -> RestrictionStatus.BlockedMaxFailedLoginAttemptsReached(
                            message
                        )
                        LoginErrorReason.BLOCKED -> RestrictionStatus.Blocked(message)
                        LoginErrorReason.DUPLICATE_ACCOUNT -> RestrictionStatus.BlockedDuplicateAccount(
                            message
                        )
                        // As in the Keycloak mapping, AML and ID verification failures both become
                        // BlockedAmlVerificationFailed.
                        LoginErrorReason.UK_AML_VERIFICATION_FAILED,
                        LoginErrorReason.ID_VERIFICATION_FAILED -> RestrictionStatus.BlockedAmlVerificationFailed(
                            message
                        )
                        LoginErrorReason.MARKET_UNAVAILABLE -> RestrictionStatus.BlockedMarketUnavailable(
                            message
                        )
                        LoginErrorReason.LOGIN_TIME_BLOCKED -> RestrictionStatus.TimePeriodBlocked(
                            message
                        )
                        LoginErrorReason.LOGIN_TIME_LIMIT_EXCEEDED -> RestrictionStatus.TimeLimitExceeded(
                            message
                        )
                        LoginErrorReason.PLAYER_REQUEST -> RestrictionStatus.BlockedPlayerRequest(
                            message
                        )
                        LoginErrorReason.UK_AGE_VERIFICATION_FAILED -> RestrictionStatus.BlockedAgeVerificationFailed(
                            message
                        )
                        // Both identificationToken and playerId must be non-blank; otherwise the
                        // reply is logged and treated as Unhandled, the same rule as in the
                        // Keycloak mapping.
                        LoginErrorReason.KYC_REQUIRED -> {
                            val identificationToken = loginErrorResponse.identificationToken
                            val playerId = loginErrorResponse.playerId
                            if (identificationToken.isNullOrBlank() || playerId.isNullOrBlank()) {
                                AppLogger.error("Error returned with KYC_REQUIRED reason, but identificationToken or playerId were null or blank: $loginErrorResponse")
                                RestrictionStatus.Unhandled(message)
                            } else {
                                RestrictionStatus.BlockedKycRequired(
                                    message,
                                    identificationToken,
                                    playerId
                                )
                            }
                        }
                        LoginErrorReason.USE_EMAIL -> RestrictionStatus.UseEmail(message)
                        LoginErrorReason.UNHANDLED -> RestrictionStatus.Unhandled(
                            message
                        )
                    }
                )
            }
        }

    /**
     * The configuration is fetched again on every call. Nothing is cached, so each authorize or
     * refresh does its own lookup of openIdConfigurationUrl.
     */
    private fun fetchAuthConfig(
        onSuccess: (AuthorizationServiceConfiguration) -> Unit,
        onError: (String) -> Unit
    ) {
        // The discovery document is loaded from openIdConfigurationUrl, and the callback receives
        // either a configuration or an AuthorizationException.
        AuthorizationServiceConfiguration.fetchFromUrl(
            Uri.parse(dataCasinoEnv.openIdConfigurationUrl)
        ) { config, ex ->
            notifyAuthConfig(onError, onSuccess, config, ex)
        }
    }

    /**
     * Turns the two-value callback into exactly one call of onSuccess or onError, which authorize
     * and refreshToken rely on to resume their continuation once.
     */
    private fun notifyAuthConfig(
        onError: (String) -> Unit,
        onSuccess: (AuthorizationServiceConfiguration) -> Unit,
        config: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?
    ) {
        // The exception is checked first, so a non-null exception means failure even if a
        // configuration also arrived.
        if (ex != null) {
            AppLogger.error("Failed to fetch Keycloak authorisation configuration", ex)
            // Only a fixed message reaches the caller; the exception details go to the log alone.
            onError("Failed to fetch Keycloak authorisation configuration")
        } else {
            // With no exception and no configuration, this is still reported as an error rather
            // than passing null to onSuccess.
            if (config == null) {
                AppLogger.error("Keycloak authorisation configuration was null")
                onError("Keycloak authorisation configuration was null")
            } else {
                onSuccess(config)
            }
        }
    }
}
