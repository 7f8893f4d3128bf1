package coil.request

import android.view.View
import androidx.annotation.MainThread
import coil.util.isMainThread
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages the request lifecycle for the view returned by [ViewTarget.view].
 *
 * The attach state change callbacks ([onViewAttachedToWindow] and [onViewDetachedFromWindow])
 * restart the current request when [view] is re-attached to a window and dispose it when
 * [view] is detached.
 */
@MainThread
internal class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    /**
     * The current request's [Job] wrapped in a [ViewRequestDisposable].
     *
     * This is created in [createDisposable] and cleared in [dispose].
     */
    private var requestDisposable: ViewRequestDisposable? = null

    /** Detaches the current request from this view; the delegate is cleared on the main thread. */
    @Synchronized
    fun dispose() {
        // Only the latest clear may run. It is launched on the main thread because
        // setRequestDelegate must run there; immediate runs it inline if already on main.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setRequestDelegate(null)
        }
        requestDisposable = null
    }

    @Synchronized
    fun createDisposable(job: Deferred<ImageResult>): ViewRequestDisposable {
        val requestDisposable = this.requestDisposable
        // Reuse the disposable only for a restart on the main thread, so the caller's existing
        // handle follows the new job.
        if (requestDisposable != null && isMainThread() && isRestart) {
            isRestart = false
            requestDisposable.setJob(job)
            return requestDisposable
        }


        // A new request cancels any clear still pending from dispose, so that clear cannot null
        // out the delegate the new request registers.
        this.job?.cancel()
        this.job = null
        val newDisposable = ViewRequestDisposable(view, job)
        this.requestDisposable = newDisposable
        return newDisposable
    }

    /** The pending clear launched by [dispose]. */
    private var job: Job? = null

    /**
     * Set the active request delegate for this instance.
     * The previous [requestDelegate] is disposed.
     */
    @MainThread
    fun setRequestDelegate(requestDelegate: ViewTargetRequestDelegate?) {
        // Disposing the previous delegate first keeps at most one delegate observing per view.
        this.requestDelegate?.dispose()
        this.requestDelegate = requestDelegate
    }

    override fun onViewAttachedToWindow(v: View) {
        val requestDelegate = requestDelegate ?: return
        // Flags the restart so the next createDisposable call reuses the existing disposable.
        isRestart = true
        requestDelegate.restart()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Only disposes; the delegate stays set so re-attaching can restart it.
        requestDelegate?.dispose()
    }

    /**
     * The current active [ViewTargetRequestDelegate] instance for [view].
     *
     * This is read in [onViewDetachedFromWindow] and for restarting requests in [onViewAttachedToWindow].
     * This is set by [ViewTargetRequestDelegate] and cleared after [dispose].
     */
    private var requestDelegate: ViewTargetRequestDelegate? = null

    /**
     * Whether the request is being restarted after [onViewAttachedToWindow]; reset when
     * [createDisposable] reuses the current disposable.
     */
    private var isRestart = false
}
