package coil.request

import android.view.View
import kotlinx.coroutines.Deferred

/** A [Disposable] for a request whose target is a [View]. */
internal class ViewRequestDisposable(
    private val view: View,
    @Volatile private var job: Deferred<ImageResult>,
) : Disposable {

    /**
     * Swaps in the restarted request's job; volatile so other threads see it.
     */
    fun setJob(job: Deferred<ImageResult>) {
        this.job = job
    }
}
