package app.casino.tracking

import app.routing.WrapperRoute

/**
 * Either the loaded routes with every URL prefix and the active one, or an error message.
 */
sealed class RouteLoadResult {
    data class Success(
        val activeUrlPrefix: String,
        val allUrlPrefixes: List<String>,
        val routes: List<WrapperRoute>
    ) : RouteLoadResult()

    data class Error(val message: String) : RouteLoadResult()
}
