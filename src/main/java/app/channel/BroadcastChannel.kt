/*
 * Deprecated sending channel that hands out receivers through openSubscription and can be
 * cancelled with an optional cause.
 */
package app.channel

import java.util.concurrent.CancellationException

@Deprecated("Deprecated channel API")
interface BroadcastChannel<E> : SendChannel<E> {

    fun openSubscription(): ChannelReceiver<E>

    fun cancel(cause: CancellationException? = null)
}
