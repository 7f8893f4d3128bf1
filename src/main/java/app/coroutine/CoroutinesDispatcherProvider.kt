/*
 * Holds the main, default and IO dispatchers as defaults that a caller can override one by one.
 */
package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

data class DispatcherProvider(
    val mainContext: CoroutineContext = Dispatchers.Main,
    val computationContext: CoroutineContext = Dispatchers.Default,
    val io: CoroutineContext = Dispatchers.IO
)
