package app.cache

import java.io.IOException
import wo.e_2
import wo.n_2
import wo.z0_2

/**
 * Once any call has failed, later writes are not passed to the delegate, and each failure is
 * reported to onError.
 */
class FaultTolerantSink(delegate: z0_2, private val onError: (IOException) -> Unit) :
    n_2(delegate) {
    private var failed = false

    override fun close() = try {
        super.close()
    } catch (e: IOException) {
        failed = true
        onError(e)
    }

    override fun flush() = try {
        super.flush()
    } catch (e: IOException) {
        failed = true
        onError(e)
    }

    override fun z0(source: e_2, byteCount: Long) = when {
        // After a failure, writes skip the source bytes instead of writing them, and report no new
        // error.
        failed -> source.skip(byteCount)
        else ->
            try {
                super.z0(source, byteCount)
            } catch (e: IOException) {
                failed = true
                onError(e)
            }
    }
}
