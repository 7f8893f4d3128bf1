package app.attribution

import app.attribution.model.AttributionData
import app.attribution.model.AttributionError
import app.result2.ApiResult

class AttributionRepository(
    private val remoteAttributionDataSource: RemoteAttributionDataSource
) {
    /**
     * Referrer hit: filed under the tracking id, with the client id beside the parameters. Empty
     * parameters are left out.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun attribute(
        trackingId: String,
        clientId: String,
        data: Map<String, Any?>
    ): ApiResult<AttributionData, AttributionError> =
        remoteAttributionDataSource.attributionHitResource(trackingId, clientId, data.filterValues { it != null } as Map<String, Any>)

    /**
     * Native hit: the tracking id and the app's user agent travel with the parameters.
     */
    suspend fun newAttribute(
        trackingId: String,
        userAgent: String,
        data: Map<String, Any>
    ): ApiResult<AttributionData, AttributionError> =
        remoteAttributionDataSource.newAttributionHitResource(trackingId, userAgent, data)
}
