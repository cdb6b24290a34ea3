package mobi.belmevex.easygerman.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs list work off the main thread for a screen: each block runs in the background and its
 * result is handed to the completion on the main thread. Everything stops with the owner.
 */
class CoroutineHelper(private val owner: LifecycleOwner) {
    private val job = SupervisorJob(owner.lifecycleScope.coroutineContext[Job])
    private val scope = owner.lifecycleScope

    fun <T> execute(background: suspend () -> T, onDone: (T?) -> Unit) {
        scope.launch(job) {
            val result = withContext(Dispatchers.Default) { background() }
            onDone(result)
        }
    }

    /** A helper of its own for the same owner: clearJob on one leaves the other's blocks running. */
    fun clone() = CoroutineHelper(owner)

    /** Cancels the blocks still running; later calls to execute start afresh. */
    fun clearJob() {
        job.cancelChildren()
    }
}
