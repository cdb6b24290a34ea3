package mobi.belmevex.easygerman.fragment.dictionary

/**
 * The dictionary as DetailActivity shows it for a word: the same tabs, opened on PAGE with QUERY
 * in LANG, whose words tab is the word's own entry (ChildVocabularyFragment).
 */
class ParentDictionaryFragment : DictionaryFragment() {
    override fun createVocabularyPage() = ChildVocabularyFragment()

    companion object {
        fun newInstance(query: String?, page: Int?, lang: String?, textSelection: String?, lookupWhenCopy: Boolean) =
            ParentDictionaryFragment().apply { arguments = DictionaryFragment.newInstance(query, page, lang, textSelection, lookupWhenCopy).arguments }
    }
}
