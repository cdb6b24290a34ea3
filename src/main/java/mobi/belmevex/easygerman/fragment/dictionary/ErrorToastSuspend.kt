/*
 * Hides the fragment's progress dialog, if one exists, and shows a short loading-error toast.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.widget.Toast
import mobi.belmevex.easygerman.R

suspend fun ErrorToastSuspend(fragment: ChildVocabularyFragment) {
    // Unlike DismissProgressSuspend, the dialog is only hidden and its reference is not reset.
    ChildVocabularyFragment.progressDialog(fragment)?.hide()
    Toast.makeText(fragment.context, fragment.getString(R.string.msg_loading_error), Toast.LENGTH_SHORT).show()
}
