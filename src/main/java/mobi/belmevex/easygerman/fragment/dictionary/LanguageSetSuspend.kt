/*
 * Loads a tip in the saved language, falling back to "en" when the helper or its language is null.
 */
package mobi.belmevex.easygerman.fragment.dictionary

suspend fun LanguageSetSuspend(fragment: ChildVocabularyFragment) {
    ChildVocabularyFragment.getWordViewModel(fragment)?.loadTip(fragment.preferenceHelper?.language ?: "en")

}
