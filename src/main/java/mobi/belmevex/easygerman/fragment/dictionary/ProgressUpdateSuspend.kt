/*
 * Sets the given progress on the fragment's progress dialog and does nothing when no dialog
 * exists.
 */
package mobi.belmevex.easygerman.fragment.dictionary

suspend fun ProgressUpdateSuspend(fragment: ChildVocabularyFragment, progress: Int) {
    ChildVocabularyFragment.progressDialog(fragment)?.apply {
        setProgress(progress)
    }
}
