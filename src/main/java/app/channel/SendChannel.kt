/*
 * Sending side of a channel. It offers a suspending send, a non-suspending offerInternal, close
 * and close handlers, and a deprecated Boolean offer.
 */
package app.channel

import kotlinx.coroutines.channels.ChannelResult

interface SendChannel<in E> {

    suspend fun send(element: E)

    fun offerInternal(element: E): ChannelResult<Unit>

    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    val isClosedForSend: Boolean

    fun close(cause: Throwable? = null): Boolean

    @Deprecated("Deprecated channel API")
    fun offer(element: E): Boolean {
        val result = offerInternal(element)
        // Success gives true. A failure that carries an exception rethrows it, and a failure with
        // no exception returns false.
        return when {
            result.isSuccess -> true
            else -> throw result.exceptionOrNull() ?: return false
        }
    }
}
