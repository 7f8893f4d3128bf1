/*
 * Forwards writes, flushes and closes to the delegate sink, but catches each IOException, hands it
 * to onError and sets failed instead of throwing.
 */
package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class FaultTolerantSink(delegate: Sink, private val onError: (IOException) -> Unit) :
    ForwardingSink(delegate) {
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

    override fun write(source: Buffer, byteCount: Long) = when {
        // After any failure, bytes are consumed from source and dropped, so callers can keep
        // writing without errors.
        failed -> source.skip(byteCount)
        else ->
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                failed = true
                onError(e)
            }
    }
}
