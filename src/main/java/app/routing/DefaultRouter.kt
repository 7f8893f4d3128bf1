/*
 * Keeps in-memory lists of routes and URL prefixes, plus one listener, and turns URLs into route
 * lookups and listener callbacks. navigate either forwards a custom-scheme deep link or normalizes
 * the URL and dispatches it. dispatch reports the first route whose paths match, with its
 * extracted parameters, or reports that nothing matched. Both lists start empty, so they must be
 * filled before navigating.
 */
package app.routing

import android.net.Uri
import com.dravivo.casino.ui.wrapper.ScreenType

class DefaultRouter : Router {
    private val routes: MutableList<WrapperRoute> = mutableListOf()
    private val _urlPrefixes = mutableListOf<String>()
    private var _activeUrlPrefix: String? = null
    private var listener: RouterListener? = null
    override val urlPrefixes: MutableList<String>
        get() = _urlPrefixes

    /**
     * Throws IllegalStateException until setActiveUrlPrefix has been called, and nothing here
     * clears it once it is set.
     */
    override val activeUrlPrefix: String
        get() {
            checkNotNull(_activeUrlPrefix) {
                "Active URL prefix must be set using setActiveUrlPrefix(urlPrefix: String)"
            }
            return _activeUrlPrefix!!
        }

    override fun setUrlPrefixes(urlPrefixes: MutableList<String>) {
        this._urlPrefixes.clear()
        this._urlPrefixes.addAll(urlPrefixes)
    }

    override fun setActiveUrlPrefix(urlPrefix: String) {
        _activeUrlPrefix = urlPrefix
    }

    override fun setRoutes(routes: MutableList<WrapperRoute>) {
        this.routes.clear()
        this.routes.addAll(routes)
    }

    override fun findRouteForScreen(type: ScreenType): WrapperRoute? {
        // MORE_HOME never consults the route list: each call builds a new enabled route named
        // "more" whose screen has MORE_PARENT as its parent.
        if(type == ScreenType.MORE_HOME) {
            return WrapperRoute(
                "more",
                "more",
                setOf("more"),
                ScreenNode(
                    ScreenType.MORE_HOME,
                    ScreenNode(ScreenType.MORE_PARENT, null)
                ),
                true
            )
        }
        return routes.find { it.screen.type == type }
    }

    override fun findRouteByName(route: String): WrapperRoute? {
        return routes.find { it.name == route }
    }

    /**
     * A route matches when its own screen type, or any ancestor's type, equals a requested type. A
     * route matching several requested types is added once per type, grouped by type in argument
     * order.
     */
    override fun findRoutesByScreen(vararg types: ScreenType): MutableList<WrapperRoute> {
        val matchingRoutes = mutableListOf<WrapperRoute>()
        for (screen in types) {
            for (route in routes) {
                if (route.screen.type == screen) {
                    matchingRoutes.add(route)
                } else {
                    var parent = route.screen.parent
                    while (parent != null) {
                        if (parent.type == screen) {
                            matchingRoutes.add(route)
                            break
                        }
                        parent = parent.parent
                    }
                }
            }
        }
        return matchingRoutes
    }

    override fun setListener(listener: RouterListener) {
        this.listener = listener
    }

    override fun clearListener() {
        this.listener = null
    }

    override fun normalizePath(url: String): String {
        val fromUrl = Uri.parse(url).pathSegments.toMutableList()
        _urlPrefixes.forEach { prefix ->
            if (fromUrl.contains(prefix)) {
                fromUrl.remove(prefix)
            }
        }
        return if(!fromUrl.isEmpty()) {
            fromUrl.joinToString("/")
        } else {
            return "/"
        }
    }

    override fun navigate(url: String) {
        if(url.startsWith("sampleapp://")) {
            listener?.onDeepLink(url.replace("sampleapp://", ""))
        } else {
            dispatch(
                SitePath(path = normalizePath(url), url)
            )
        }
    }

    override fun findRouteByUrl(url: String): WrapperRoute? {
       return findRouteByPath(
            normalizePath(url)
        )
    }

    fun findRouteByPath(path: String): WrapperRoute? {
        return routes.find { route ->
            route.matchesPath(path)
        }
    }

    fun dispatch(sitePath: SitePath) {
        val matchedRoute = findRouteByPath(sitePath.path)
        if (matchedRoute != null) {
            val params = matchedRoute.extractParams(sitePath.path)
            listener?.onRouteMatched(matchedRoute, params)
        } else {
            listener?.onNoRouteFound(sitePath)
        }
    }

    companion object
}
