package app.util

/**
 * Returns what was passed in.
 */
fun <T> identity(something: T) = something
