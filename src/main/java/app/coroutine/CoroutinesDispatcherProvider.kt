package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Each context can be replaced, for example with a test dispatcher.
 */
internal data class CoroutinesDispatcherProvider(
    val main: CoroutineContext = Dispatchers.Main,
    val computation: CoroutineContext = Dispatchers.Default,
    val io: CoroutineContext = Dispatchers.IO
)
