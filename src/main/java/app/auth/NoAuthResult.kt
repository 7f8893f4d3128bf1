/*
 * Declares a single shared instance that carries no data at all.
 */
package app.auth

object NoAuthResult
