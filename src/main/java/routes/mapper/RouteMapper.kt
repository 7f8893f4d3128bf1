package routes.mapper

import app.route2.Route
import app.route2.RouteData
import app.route2.RouteItem
import com.dravivo.data.casino.model.route.RouteName
import com.dravivo.data.casino.model.route.RouteParent
import com.dravivo.data.casino.model.route.response.RouteItemResponse

class RouteMapper {
    /**
     * Routes and parents are matched by their string value; a route whose name the app does not
     * know is left out, and an unknown parent leaves the route without one. newNativeParent, when
     * sent, replaces nativeParent.
     */
    fun map(from: List<RouteItemResponse>) = RouteData(
        routeItems = from.map { item ->
            RouteItem(
                marketCode = item.marketCode,
                urlPrefix = item.urlPrefix,
                routes = item.routes.mapNotNull { (name, route) ->
                    val routeName = RouteName.values().firstOrNull { it.value == name } ?: return@mapNotNull null
                    val parent = route.newNativeParent ?: route.nativeParent
                    routeName to Route(
                        enabled = route.enabled,
                        default = route.default,
                        parent = RouteParent.values().firstOrNull { it.value == parent },
                        paths = route.paths.toSet()
                    )
                }.toMap()
            )
        }
    )
}
