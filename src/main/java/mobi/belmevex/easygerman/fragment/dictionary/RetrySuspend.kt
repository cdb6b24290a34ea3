/*
 * Suspend wrapper that only delegates to the fragment's retryLoading.
 */
package mobi.belmevex.easygerman.fragment.dictionary

suspend fun RetrySuspend(fragment: ChildVocabularyFragment) {
    ChildVocabularyFragment.retryLoading(fragment)
}
