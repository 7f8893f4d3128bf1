/*
 * Fetches the app configuration remotely and keeps the first successful result in memory; failures
 * are returned but not kept, so the next call asks the data source again.
 */
package app.configuration

import ia.AppConfiguration
import ia.ConfigurationResult
import app.configuration.remote.RemoteConfigurationDataSource
import app.result2.ApiResult

class ConfigurationRepository(
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
) {
    private var cachedConfiguration: ApiResult<AppConfiguration, ConfigurationResult>? = null

    suspend fun fetchConfiguration(market: String): ApiResult<AppConfiguration, ConfigurationResult> {
        // A kept success is returned for any market argument.
        cachedConfiguration?.let { return it }
        return remoteConfigurationDataSource.getConfiguration(market).also { result ->
            // Only successful results are kept for later calls.
            if (result is ApiResult.SuccessResult) {
                cachedConfiguration = result
            }
        }
    }
}
