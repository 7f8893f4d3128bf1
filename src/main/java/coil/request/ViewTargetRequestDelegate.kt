/*
 * Binds one view-targeted request to a Lifecycle and to the view's request manager: start
 * registers it as observer and as the manager's active delegate, dispose cancels the job and
 * unregisters both observers, and restart enqueues the same request again when the manager sees
 * the view reattached. On lifecycle destroy it defers to the manager's dispose.
 */
package coil.request

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.ImageLoader
import coil.util.attachObserver
import coil.util.requestManager
import image.target.ViewTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * A [RequestDelegate] implementation that runs requests for [View] targets.
 */
@MainThread
internal class ViewTargetRequestDelegate(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private val target: ViewTarget<*>,
    private val lifecycle: Lifecycle,
    private val job: Job,
) : RequestDelegate {

    override fun start() {
        lifecycle.addObserver(this)
        if (target is LifecycleObserver) {
            lifecycle.attachObserver(target)
        }
        // Registering with the manager disposes any earlier delegate for the same view.
        target.view.requestManager.setRequestDelegate(this)
    }

    override fun dispose() {
        job.cancel()
        if (target is LifecycleObserver) {
            lifecycle.removeObserver(target)
        }
        lifecycle.removeObserver(this)
    }

    fun restart() {
        imageLoader.enqueue(request)
    }

    override fun assertActive() {
        // The delegate is registered before throwing so that a later reattach can restart the
        // request.
        if (!target.view.isAttachedToWindow) {
            target.view.requestManager.setRequestDelegate(this)
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        target.view.requestManager.dispose()
    }
}
