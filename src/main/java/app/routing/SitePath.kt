/*
 * Pairs a normalized path with the full URL it came from.
 */
package app.routing

class SitePath(
    val path: String,
    val fullUrl: String,
)
