/*
 * Declares a memberless singleton object; all references share one instance carrying no data.
 */
package app.auth

object Ignored
