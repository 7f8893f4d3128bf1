/*
 * Acts as a coroutine exception handler that, on API 26 and 27 only, finds Thread's uncaught
 * exception pre-handler by reflection and passes each exception to it; on other API levels
 * handleException does nothing. The reflective lookup runs on first use and its outcome is kept in
 * a volatile field for later calls.
 */
package mainthread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Forwards exceptions to the uncaught exception pre-handler of [Thread] on API 26 and 27. */
class MainExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Starts as this, a marker meaning not yet looked up; afterwards it holds the Method or null,
     * and a null result is never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    private val cachedPreHandler
        get() = if (_preHandler === this) {
            _preHandler = try {
                val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                // The method is kept only if it is public and static, because it is later invoked
                // with a null receiver.
                if ((m.modifiers and Modifier.PUBLIC) != 0 &&
                    (m.modifiers and Modifier.STATIC) != 0
                ) m
                else null // wrong modifiers
            } catch (_: Throwable) {
                null // cannot be retrieved
            }
            _preHandler as? Method
        } else {
            _preHandler as? Method
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // If the lookup failed or the returned value is not an UncaughtExceptionHandler, the
        // exception is silently skipped.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P)
            (cachedPreHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception,
            )
    }
}
