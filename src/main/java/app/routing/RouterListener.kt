/*
 * Receives a router's outcome: matched route with parameters, no match, or deep link.
 */
package app.routing

interface RouterListener {
    fun onRouteMatched(route: WrapperRoute, params: Map<String, String>)
    fun onNoRouteFound(sitePath: SitePath)
    fun onDeepLink(path: String)
}
