/*
 * Receiving coroutine scope for an actor's block, which also exposes a buffer channel.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

interface ActorScope<E> : CoroutineScope, ChannelReceiver<E> {

    val buffer: Channel<E>
}
