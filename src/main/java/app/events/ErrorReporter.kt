/*
 * Contract for reporting error and warning messages, with a reset call.
 */
package app.events

interface ErrorReporter {
    fun reportError(message: String)
    fun reportWarning(message: String)
    fun reset()
}
