/*
 * The coroutine behind an actor: it gives its channel to ChannelCoroutine, implements ActorScope,
 * and ties the channel's fate to its own cancellation.
 */
package app.channel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal open class ActorCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    active: Boolean
) : ChannelCoroutine<E>(parentContext, channel, false, active), ActorScope<E> {
    /**
     * Passes an uncaught failure to the context's exception handling, and returns true to say it
     * was handled.
     */
    override fun handleJobException(cause: Throwable): Boolean {
        handleCoroutineException(context, cause)
        return true
    }
    override fun onCancelling(cause: Throwable?) {
        // Cancelling the actor cancels its channel. A non-cancellation cause is wrapped as the
        // cause of a new CancellationException, and a null cause stays null.
        _channel.cancel(cause?.let {
            it as? CancellationException ?: CancellationException("$classSimpleName was cancelled", it)
        })
    }
    init {
        // Links this coroutine to the parent Job, if there is one.
        initParentJob(parentContext[Job])
    }
}
