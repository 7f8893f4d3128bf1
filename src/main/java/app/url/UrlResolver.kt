/*
 * Builds a string from a path and its parameters, and implementations decide how.
 */
package app.url

interface UrlResolver {
    fun resolve(path: String, params: Map<String, String>): String
}
