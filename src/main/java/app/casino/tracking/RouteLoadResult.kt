/*
 * On success, holds the active URL prefix, every prefix, and the routes. On error, holds only a
 * message.
 */
package app.casino.tracking

import app.routing.WrapperRoute

sealed class RouteLoadResult {
    data class RouteLoadSuccess(
        val activeUrlPrefix: String,
        val allUrlPrefixes: List<String>,
        val routes: List<WrapperRoute>
    ) : RouteLoadResult()

    data class RouteLoadError(val message: String) : RouteLoadResult()
}
