package app.result

/**
 * The session is still alive.
 */
object SessionStatus
