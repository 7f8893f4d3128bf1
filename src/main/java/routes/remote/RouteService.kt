package routes.remote

import com.dravivo.data.casino.model.route.response.RouteItemResponse
import retrofit2.Response
import retrofit2.http.GET

interface RouteService {
    /**
     * One entry per market; the caller picks the one for its URL prefix.
     */
    @GET("common/query/routes")
    suspend fun getRoutes(): Response<List<RouteItemResponse>>
}
