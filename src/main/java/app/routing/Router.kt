/*
 * Defines a router that holds URL prefixes, an active prefix, routes and one listener. It finds
 * routes by screen, name or URL and turns navigated URLs into listener callbacks.
 */
package app.routing

import com.dravivo.casino.ui.wrapper.ScreenType

interface Router {
    val urlPrefixes: MutableList<String>
    fun setUrlPrefixes(urlPrefixes: MutableList<String>)
    val activeUrlPrefix: String
    fun setActiveUrlPrefix(urlPrefix: String)
    fun setRoutes(routes: MutableList<WrapperRoute>)
    fun findRouteForScreen(type: ScreenType): WrapperRoute?
    fun findRouteByName(route: String): WrapperRoute?
    fun findRoutesByScreen(vararg types: ScreenType): MutableList<WrapperRoute>
    fun setListener(listener: app.routing.RouterListener)
    fun clearListener()
    fun normalizePath(url: String): String
    fun navigate(url: String)
    fun findRouteByUrl(url: String): WrapperRoute?
}
