/*
 * Connects search input to the fragment's word search.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import mobi.belmevex.easygerman.listener.SearchListener

class TextSearchListener internal constructor(private val fragment: ChildVocabularyFragment) : SearchListener {
    override fun onSearch(
        text: String, count: Int, isAPI24: Boolean
    ) {
        // The count and isAPI24 arguments are ignored, and only the text is used.
        ChildVocabularyFragment.searchWords(fragment, text)
    }
}
