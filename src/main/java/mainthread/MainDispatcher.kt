/*
 * Declares a sealed coroutine dispatcher base that also implements Delay, so subclasses can
 * schedule timed work and each must supply an immediate variant.
 */
package mainthread

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcher : CoroutineDispatcher(), Delay {
    abstract val immediate: MainDispatcher

    override fun invokeOnTimeout(
        timeMillis: Long,
        runnable: Runnable,
        context: CoroutineContext
    ): DisposableHandle {
        // Only forwards to the default timeout scheduling inherited from Delay.
        return super.invokeOnTimeout(timeMillis, runnable, context)
    }
}
