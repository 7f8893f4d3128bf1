/*
 * Holds the list of route items that make up route data.
 */
package app.route2

data class RouteData(val routeItems: List<RouteItem>)
