/*
 * Declares a memberless singleton object, so every reference is one shared instance.
 */
package app.auth

object Empty
