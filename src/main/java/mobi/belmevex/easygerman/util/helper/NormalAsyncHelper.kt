package mobi.belmevex.easygerman.util.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a screen's list work off the main thread: the pre-execute step, then the work, then its
 * result on the main thread; nothing runs once the owner is destroyed.
 */
class NormalAsyncHelper(private val owner: LifecycleOwner) {
    private var onPreExecute: (() -> Unit)? = null

    fun setOnPreExecute(onPreExecute: () -> Unit) {
        this.onPreExecute = onPreExecute
    }

    fun <T> execute(background: () -> T, onPostExecute: (T) -> Unit) {
        owner.lifecycleScope.launch {
            onPreExecute?.invoke()
            onPostExecute(withContext(Dispatchers.Default) { background() })
        }
    }

    /** Hands [block] from the background work to the main thread. */
    fun executeToMain(block: () -> Unit) {
        owner.lifecycleScope.launch { block() }
    }
}
