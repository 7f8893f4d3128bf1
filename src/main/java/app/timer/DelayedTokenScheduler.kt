/*
 * Arms a timeout for each StartStopToken that tells the WorkLauncher to stop that token's work
 * after timeoutMillis, which is 90 minutes (5,400,000 ms) by default. A map guarded by a lock
 * links each token to its runnable so that cancel can find and disarm it.
 */
package app.timer

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class DelayedTokenScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()
    private val lock = Any()

    fun schedule(token: StartStopToken) {
        // Stops the work for this token once the delay has run out
        val runnable = Runnable {
            launcher.stopWork(token, 3)
        }
        synchronized(lock) {
            pendingRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    fun cancel(token: StartStopToken) {
        // The map entry is removed under the lock, but the scheduler's cancel runs outside it. A
        // token with no pending entry makes this a no-op.
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }
}
