/*
 * Builds Android Handlers on a given Looper, optionally asynchronous, and wraps them in
 * MainDispatcher instances; Main is built once for the main looper.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatchers {

    /**
     * runCatching turns any failure during construction into null, so callers must cope with Main
     * being absent.
     */
    val Main: MainDispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @Volatile
    private lateinit var choreographer: Choreographer

    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async) when {
            // On API 28 and above, reflection calls the static Handler.createAsync; below that,
            // the three-argument constructor with async set to true is tried.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler

            else -> try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    .newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                // If that constructor is missing, a plain Handler is returned, so the async
                // request is not honoured there.
                Handler(looper) // fallback to earlier version
            }
        } else
            Handler(looper)

    fun createDispatcher(handler: Handler, name: String?): MainDispatcher =
        HandlerDispatcher(handler, name)
}
