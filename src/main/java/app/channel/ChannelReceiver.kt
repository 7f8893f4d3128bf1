/*
 * Receiving side of a channel. Elements arrive through a suspending receive, iteration, a
 * non-suspending poll, or select clauses, and cancel stops receiving with an optional cause.
 */
package app.channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1

interface ChannelReceiver<out E> {

    fun cancel(cause: CancellationException?)

    operator fun iterator(): ChannelIterator<E>

    suspend fun receive(): E

    suspend fun receiveCatching(): ChannelResult<E>

    fun poll(): ChannelResult<E>

    fun onReceive(): SelectClause1<E>

    fun onReceiveOrNull(): SelectClause1<ChannelResult<E>>
}
