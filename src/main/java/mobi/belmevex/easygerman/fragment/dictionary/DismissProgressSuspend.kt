/*
 * Dismisses the fragment's progress dialog, if one exists, then clears the fragment's reference to
 * it.
 */
package mobi.belmevex.easygerman.fragment.dictionary

suspend fun DismissProgressSuspend(fragment: ChildVocabularyFragment) {
    ChildVocabularyFragment.progressDialog(fragment)?.dismiss()
    ChildVocabularyFragment.resetProgressDialog(fragment)
}
