package app.logging

import timber.log.Timber

/**
 * The app's log calls, passed on to the planted Timber trees (the debug tree or SentryLogger).
 */
object AppLogger {
    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun debug(throwable: Throwable, message: String) = Timber.d(throwable, message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)

    fun error(message: String, throwable: Throwable?) = Timber.e(throwable, message)

    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    /**
     * Reports a problem worth an error event, such as a website message the app can't read.
     */
    fun report(message: String) = Timber.e(message)
}
