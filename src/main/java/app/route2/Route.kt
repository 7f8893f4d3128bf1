/*
 * Route settings: an enabled flag, a default value, an optional parent and a set of paths.
 */
package app.route2

import com.dravivo.data.casino.model.route.RouteParent

data class Route(
    val enabled: Boolean,
    val default: String,
    val parent: RouteParent?,
    val paths: Set<String>
)
