/*
 * Turns I/O failures into a callback instead of a thrown exception. Each override first checks the
 * shared failed flag. The first IOException from write, flush or close sets that flag and goes to
 * onException.
 */
package app.io.sink

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Forwarding sink that reports the first IOException to [onException] and
 * then ignores all further writes, flushes and closes.
 */
open class SafeForwardingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {

    private var failed = false

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Consumes the bytes so the caller's buffer advances as if they had been written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }
}
