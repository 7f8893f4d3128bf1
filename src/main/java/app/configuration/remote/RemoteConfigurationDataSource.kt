/*
 * Fetches the back end's configuration for one market as an ApiResult. ApiCallHelper wraps the
 * request, so anything thrown becomes the fixed Error result, while an answer that arrives is
 * split by its status code.
 */
package app.configuration.remote

import api.ApiCallHelper
import app.casino.mapper.ConfigurationMapper
import app.result2.ApiResult
import configuration.remote.ConfigurationService
import errors.ErrorMapper
import ia.AppConfiguration
import ia.ConfigurationResult

class RemoteConfigurationDataSource internal constructor(
    private val service: ConfigurationService,
    private val mapper: ConfigurationMapper
) {
    /**
     * Only a 200 with a body counts; any other status is Unhandled with the mapped message.
     */
    suspend fun getConfiguration(market: String): ApiResult<AppConfiguration, ConfigurationResult> =
        ApiCallHelper.call({
            val response = service.getConfiguration(market)
            if (response.code() == 200) {
                // On a 200 with an empty body, requireNotNull throws; ApiCallHelper catches that
                // and returns the Error fallback, not Unhandled.
                ApiResult.SuccessResult(mapper.map(requireNotNull(response.body())))
            } else {
                ApiResult.ErrorResult(ConfigurationResult.Unhandled(ErrorMapper.toMessage(response)))
            }
        }, ConfigurationResult.Error("Get Configuration Failed"))
}
