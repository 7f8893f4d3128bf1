/*
 * Returns route data from the remote source and keeps the first success in memory. Later calls
 * then skip the network, while failures are not cached and retry on the next call.
 */
package app.route

import app.result2.ApiResult
import app.route2.RouteData
import app.route2.RouteResult
import routes.remote.RemoteRouteDataSource

class RouteRepository(
    private val remoteRouteDataSource: RemoteRouteDataSource,
) {
    private var cachedRoute: RouteData? = null

    suspend fun fetchRoutes(): ApiResult<RouteData, RouteResult> {
        // A local copy lets the smart cast to non-null apply to the mutable property.
        val cachedRoute = cachedRoute
        if (cachedRoute != null) {
            return ApiResult.SuccessResult(cachedRoute)
        }

        return when (val result = remoteRouteDataSource.fetchRoute()) {
            is ApiResult.SuccessResult -> {
                this.cachedRoute = result.data
                result
            }
            else -> result
        }
    }
}
