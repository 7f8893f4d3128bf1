/*
 * Exposes a read-only site key string, whatever the implementation supplies.
 */
package app.network6

interface SiteKeyProvider {
    val siteKey: String
}
