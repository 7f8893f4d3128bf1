package app.util

/**
 * Returns what was passed in.
 */
fun <T> identity(something: T) = something

@JvmName("identityOf")
fun <T> T.identity() = this

/**
 * Makes a when statement an expression, so the compiler checks that it covers every case.
 */
val <T> T.exhaustive: T
    get() = this
