/*
 * Runs the verb manager's reload on the IO dispatcher and suspends the caller until it finishes.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import If.VerbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReloadCoroutine(verbManager: VerbManager) {
    withContext(Dispatchers.IO) {
        verbManager.reload()
    }
}
