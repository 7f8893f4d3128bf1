/*
 * Supplies a site key that is fixed at construction and cannot change afterwards.
 */
package app.network6

internal class StaticSiteKey(override val siteKey: String) : SiteKeyProvider
