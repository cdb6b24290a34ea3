/*
 * Checks connectivity on the IO dispatcher and returns to the caller's context. It then shows or
 * hides the binding's fifth relative panel based on the result.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import Ug.ConnectionChecker
import android.view.View
import app.ui.binding.ScrollPanelBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VisibilityUpdateSuspend(
    binding: ScrollPanelBinding, fragment: ChildVocabularyFragment
) {
    // requireContext throws if the fragment is not attached, before the check even starts.
    withContext(Dispatchers.IO) {
        ConnectionChecker.check(
            fragment.requireContext(),
            fragment.preferenceHelper
        )
    }.let {
        // A true result from the check hides the panel, and false shows it. This runs on the
        // caller's dispatcher after withContext returns.
        if (it) {
            binding.relativeFifth.visibility = View.GONE
        } else {
            binding.relativeFifth.visibility = View.VISIBLE
        }

    }
}
