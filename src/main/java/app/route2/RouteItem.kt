/*
 * Routes for one market code and URL prefix, keyed by RouteName.
 */
package app.route2

import com.dravivo.data.casino.model.route.RouteName

data class RouteItem(

    val marketCode: String,

    val urlPrefix: String,

    val routes: Map<RouteName, Route>
)
