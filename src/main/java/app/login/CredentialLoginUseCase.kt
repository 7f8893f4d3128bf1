/*
 * Logs a user in with a stored token or with a captcha, passing the session's refresh token either
 * way, and on success saves the returned tracking id as the user id.
 */
package app.login

import app.auth.LoginData
import app.auth.RestrictionStatus
import app.auth.repository.AuthRepository
import app.auth2.LoginSessionStore
import app.network6.SiteKeyProvider
import app.result2.ApiResult

/**
 * Use case for handling login with captcha and token functionality
 */
class CredentialLoginUseCase(
    private val captchaProvider: SiteKeyProvider,
    private val sessionManager: LoginSessionStore,
    private val getUserAuthTokenUseCase: GetUserAuthTokenUseCase,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(
        username: String,
        password: String,
        captchaToken: String?,
    ): ApiResult<LoginData, RestrictionStatus> {
        // Both login calls and the token lookup below get the trimmed name.
        val sanitizedUsername = username.trim()
        val refreshToken = sessionManager.getRefreshToken()
        val apiResult = if (captchaToken == null) {
            // GetUserAuthTokenUseCase returns null unless the stored email equals the trimmed
            // name, and error() then throws IllegalStateException, so callers must send a captcha
            // token when no matching token is stored.
            val token = getUserAuthTokenUseCase.getAuthToken(sanitizedUsername)
                ?: error("There should not be a case where authToken is null and captcha loginWithToken is not required.")
            authRepository.loginWithToken(sanitizedUsername, password, token, refreshToken)
        } else {
            authRepository.loginWithCaptcha(
                sanitizedUsername,
                password,
                captchaProvider.siteKey,
                captchaToken,
                refreshToken,
            )
        }
        if (apiResult is ApiResult.SuccessResult) {
            // A later no-captcha login reads this id back through GetUserAuthTokenUseCase as its
            // token.
            sessionManager.setUserId(apiResult.data.trackingId)
        }
        return apiResult
    }
}
