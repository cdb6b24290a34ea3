/*
 * Resumes the waiting coroutine with the delivered value. Calls that arrive after the continuation
 * is cancelled or already resumed are ignored, so a second resume is never attempted.
 */
package mobi.belmevex.easygerman.fragment.home

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeListener(
    private val continuation: CancellableContinuation<Any?>
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }
}
