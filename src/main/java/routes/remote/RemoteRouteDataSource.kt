/*
 * Fetches the route table from RouteService and turns a successful response into RouteData through
 * RouteMapper, wrapping the outcome in an ApiResult. The whole request runs inside
 * ApiCallHelper.call, which receives RouteResult.Error("Get Routes Failed") as its second
 * argument.
 */
package routes.remote

import api.ApiCallHelper
import app.result2.ApiResult
import app.route2.RouteData
import app.route2.RouteResult
import errors.ErrorMapper
import routes.mapper.RouteMapper

class RemoteRouteDataSource(
    private val service: RouteService,
    private val mapper: RouteMapper
) {
    /**
     * Only a 200 with a body counts; any other status is Unhandled with the mapped message.
     */
    suspend fun fetchRoute(): ApiResult<RouteData, RouteResult> =
        ApiCallHelper.call({
            val response = service.getRoutes()
            if (response.code() == 200) {
                // A 200 with a null body makes requireNotNull throw IllegalArgumentException here
                // instead of producing an ErrorResult.
                ApiResult.SuccessResult(mapper.map(requireNotNull(response.body())))
            } else {
                // ErrorMapper builds the message from the response, so a 404 or 500 keeps its own
                // details inside RouteResult.Unhandled.
                ApiResult.ErrorResult(RouteResult.Unhandled(ErrorMapper.toMessage(response)))
            }
        }, RouteResult.Error("Get Routes Failed"))
}
