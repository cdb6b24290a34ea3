/*
 * Builds the entry's pages on demand. Page 0 is a vocabulary page chosen by the language string,
 * page 1 the synonyms, and page 2 the conjugation, which exists only when the word has conjugation
 * data. createFragment packs the adapter, context, search text, word, position, view model and
 * text-select callback into FragmentParams. createPage then copies those values onto the new
 * fragment through that fragment's own properties or setters before returning it.
 */
package app.examples.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dictionary.panels.FragmentParams
import mobi.belmevex.easygerman.fragment.vocabulary.DeDeVocabularyFragment
import mobi.belmevex.easygerman.fragment.vocabulary.DeViVocabularyFragment
import mobi.belmevex.easygerman.fragment.vocabulary.DeZhVocabularyFragment
import mobi.belmevex.easygerman.fragment.vocabulary.SynonymousFragment
import mobi.belmevex.easygerman.fragment.vocabulary.VerbConjugationFragment
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

/**
 * The pages of one dictionary entry: its meanings with the GPT explanation (German-German,
 * German-Chinese or German-other by the dictionary's language), its synonyms and, for a verb,
 * its conjugation. Each page gets the entry's FragmentParams before its view exists.
 */
class PagerAdapter2(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val context: Context,
    private val language: String,
    private val word: Word,
    private val searchText: String,
    private val viewModel: DictionaryViewModel?,
    private val textSelectCallback: TextSelectCallback?
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Two pages when the conjugation data is null or empty, three otherwise.
     */
    override fun getItemCount() = if (word.conjugationData.isNullOrEmpty()) 2 else 3

    override fun createFragment(position: Int): Fragment =
        createPage(FragmentParams(this, context, searchText, word, position, viewModel, true, textSelectCallback))

    private fun createPage(p: FragmentParams): Fragment = when (p.position) {
        // "de" picks the German-German page and both Chinese codes pick the German-Chinese page.
        // Any other value, including an empty one, gets the German-other page.
        0 -> when (language) {
            "de" -> DeDeVocabularyFragment().apply {
                mContext = p.context
                word = p.word
                searchText = p.searchText
                viewModel = p.searchViewModel
                listener = p.textSelectCallback
                translationEnabled = p.isShow
                loadedExplain = mapOf(position to false)
                loadedExample = mapOf(position to false)
            }
            "zh-CN", "zh-TW" -> DeZhVocabularyFragment().apply {
                setContext(p.context)
                setWord(p.word)
                query = p.searchText
                setViewModel(p.searchViewModel)
                listener = p.textSelectCallback
                setVisibleWord(p.isShow)
                setLeftPlayedByIndex(mapOf(0 to false))
                setRightPlayedByIndex(mapOf(0 to false))
            }
            else -> DeViVocabularyFragment().apply {
                setContext(p.context)
                word = p.word
                currentWord = p.searchText
                viewModel = p.searchViewModel
                clickListener = p.textSelectCallback
                viLoaded = mapOf(wordIndex to false)
                deLoaded = mapOf(wordIndex to false)
            }
        }
        // The synonyms page gets only the word.
        1 -> SynonymousFragment().apply { setWord(p.word) }
        else -> VerbConjugationFragment().apply {
            setContext(p.context)
            // Reached for position 2 or higher, which getItemCount allows only when the word has
            // conjugation data.
            setConjugationData(p.word?.conjugationData)
        }
    }
}
