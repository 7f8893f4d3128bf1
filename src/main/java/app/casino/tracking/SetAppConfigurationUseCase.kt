/*
 * Fetches remote configuration using the refresh token and retries while the result is an
 * ErrorResult, with an attempt limit of 10. On success it stores the trackingId as the user id and
 * copies the configuration fields onto the injected AppConfiguration. On failure it reduces the
 * error to an ErrorResult carrying a message string. Callers therefore see either
 * SuccessResult(Unit) or a text reason.
 */
package app.casino.tracking

import app.configuration.AppConfiguration
import app.auth2.LoginSessionStore
import app.configuration.ConfigurationRepository
import app.coroutine.retry
import ia.ConfigurationResult.Error as ConfigurationError
import ia.ConfigurationResult.Unhandled as UnhandledError
import app.result2.ApiResult
import app.result2.ApiResult.ErrorResult
import app.result2.ApiResult.SuccessResult
import com.dravivo.data.casino.model.configuration.Availability

class SetAppConfigurationUseCase(
    private val appConfiguration: AppConfiguration,
    private val configurationRepository: ConfigurationRepository,
    private val sessionManager: LoginSessionStore
) {

    suspend operator fun invoke(): ApiResult<Unit, String> {
        // In the error mapping, a ConfigurationError falls back to the IOException's toString when
        // that exception has no message. Unhandled uses its own message, and any other type yields
        // its class simple name.
        return retry(
            shouldRetry = { it is ErrorResult },
            attemptLimit = 10
        ) { configurationRepository.fetchConfiguration(sessionManager.getRefreshToken()) }.fold(
            onError = {
                ErrorResult(
                    when (it) {
                        is ConfigurationError -> it.toIOException().message ?: "${it.toIOException()}"
                        is UnhandledError -> it.message
                        else -> it.javaClass.simpleName
                    }
                )
            },
            onSuccess = {
                sessionManager.setUserId(it.trackingId)

                with(appConfiguration) {
                    // The user id is set before these fields are assigned, all inside the success
                    // branch only.
                    siteUrl = it.siteUrl
                    // Only AVAILABLE gives true; every other availability value sets available to
                    // false.
                    available = it.availability == Availability.AVAILABLE
                    countryCodeByIp = it.countryCodeByIp
                    marketCodeByIp = it.marketCodeByIp
                    captchaSiteKey = it.captchaSiteKey
                    keycloakEnabled = it.keycloakEnabled
                    fabricEnabled = it.fabricEnabled
                }

                SuccessResult(Unit)
            }
        )
    }
}
