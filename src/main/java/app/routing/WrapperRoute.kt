/*
 * Describes one route: a name, a set of path patterns, the screen node it opens and an enabled
 * flag. Patterns are either literal paths or contain :name segments. matchesPath tests a
 * normalized path against them, and extractParams pulls the :name values from the first
 * parameterized pattern that matches. Equality and hashing cover all five constructor values.
 */
package app.routing

import app.logging.AppLogger
import java.util.regex.Matcher

class WrapperRoute(
    val name: String,
    val default: String,
    val paths: Set<String>,
    val screen: ScreenNode,
    val enabled: Boolean
) {
    //    /path/:paramName1/another-path/:paramName2/:paramName3
    private val paramPattern = "(:.+?)(?=/|$)".toRegex()

    /**
     * Only patterns with parameters are tried, in set iteration order. A path that only a literal
     * pattern matches yields an empty map, as does no match at all.
     */
    fun extractParams(path: String): Map<String, String> {
        paths.forEach { routePath ->
            val params = paramPattern.findAll(routePath).toList()
            if (params.isEmpty()) return@forEach
            val regexPath = routePath.replace(paramPattern, Matcher.quoteReplacement("(.+?)(?=/|$)"))
            if (path.matches(regexPath.toRegex())) {
                val result = mutableMapOf<String, String>()
                // Keys keep their colon. Each value is read from the regex group of the same
                // position. For example, "game/:id" against "game/abc" maps ":id" to "abc".
                val groupValues = regexPath.toRegex().matchEntire(path)!!.groupValues
                params.forEachIndexed { index, matchResult ->
                    val paramValue =
                        groupValues[index + 1].substringBefore("/")
                    result[matchResult.value] = paramValue
                }
                return result
            }
        }
        return mapOf()
    }

    fun matchesPath(path: String): Boolean {
        paths.forEach { routePath ->
            AppLogger.log("Checking if path $path matches $name route: $routePath")
            val params = paramPattern.findAll(routePath).toList()
            if (params.isEmpty()) {
                if (path == routePath) return true
            } else {
                // Each :name becomes a lazy group ending before a slash or the end. For example,
                // category/:cat/:id becomes a regex that matches category/live/roulette, and
                // matches requires the whole path to fit.
                val regexPath = paramPattern.replace(routePath, Matcher.quoteReplacement("(.+?)(?=/|$)"))
                if (path.matches(regexPath.toRegex())) return true
            }
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrapperRoute) return false

        if (name != other.name) return false
        if (default != other.default) return false
        if (paths != other.paths) return false
        if (screen != other.screen) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + paths.hashCode()
        result = 31 * result + screen.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WrapperRoute(name=$name, default=$default, paths=$paths, screen=$screen, enabled=$enabled)"
    }

    companion object
}
