/*
 * Shows the dictionary's word results with their feedback and the news that use them.
 * onViewCreated builds a DictionaryFeedbackAdapter with callbacks for searching, reporting, the
 * notebook, feedback edits, speech and news. It then observes the search results and the
 * DictionaryViewModel's feedback streams. showWords fills the adapter for the entry's language,
 * shows the rows at once, then fetches up to five news items in the view's lifecycle scope. The
 * DictionaryViewModel is taken from the activity, so other fragments of that activity share its
 * data.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.examples.ui.DictionaryFeedbackAdapter
import app.sync.DatabaseDownloader
import com.google.gson.Gson
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.feedback.FeedbackDictionaryActivity
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.api.news.NewsServiceClient
import mobi.belmevex.easygerman.base.BaseHomeFragment
import mobi.belmevex.easygerman.databinding.FragmentTuVungBinding
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

/**
 * The words tab of the word's own entry (ParentDictionaryFragment, on DetailActivity): the words
 * the search finds, each with its pages (meaning and GPT explanation, synonyms, conjugation) and
 * its comments, then the related words and the news that use the word (DictionaryFeedbackAdapter).
 */
class ChildVocabularyFragment : BaseHomeFragment<FragmentTuVungBinding>() {
    /**
     * Holds the last non-empty result, so the report and notebook callbacks can find a Word by its
     * text or id. It starts empty, so taps that come before any result do nothing.
     */
    private var adapter: DictionaryFeedbackAdapter? = null
    private var words = listOf<Word>()
    private val dictionaryViewModel by lazy { ViewModelProvider(requireActivity())[DictionaryViewModel::class.java] }
    /**
     * The parent's LANG argument wins when it is present, otherwise the user's current language is
     * used; the value picks the adapter update in showWords.
     */
    private val lang get() = parentFragment?.arguments?.getString("LANG") ?: preferenceHelper.currentLanguageCode
    /**
     * Uses the dictionary database file name for the current language as the feedback type, for
     * each feedback submit and load.
     */
    private val feedbackType get() = DatabaseDownloader.getDbFileName(preferenceHelper.currentLanguageCode, false)

    override fun createBinding() = FragmentTuVungBinding.inflate(layoutInflater)

    override val recyclerView get() = binding.recyclerView

    override val placeHolderBinding get() = binding.placeHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHint(getString(R.string.tra_cuu_tu_vung))
        setDescHint(getString(R.string.hint_tu_vung))
        setType("w")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = TextSearchListener(this)
        val viewModel = dictionaryViewModel
        adapter = DictionaryFeedbackAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, requireContext(), lang, viewModel,
            object : TextSelectCallback {
                override fun onTextSelected(str: String) = search.onSearch(str, 0, false)
            },
            { word -> words.find { it.word == word }?.let { WordReportDF.newInstance(WordReportDF.WordReport(it.word, it.id, if (it.isEnVi != false) "devi" else "vide")).show(childFragmentManager) } },
            {},
            { id -> words.find { it.id == id }?.let { startActivity(Intent(context, NotebookActivity::class.java).putExtra("wordReviewItem", Gson().toJson(WordReviewItem(it)))) } },
            { word -> search.onSearch(word, 0, false) },
            { word, content -> viewModel.submitFeedback(word, preferenceHelper.currentLanguageCode, feedbackType, content) },
            { item, content, word -> viewModel.updateFeedback(word, item.id, content) },
            { word, id -> viewModel.deleteFeedback(word, id) },
            { word, id -> viewModel.likeFeedback(word, id) },
            { word -> startActivity(Intent(context, FeedbackDictionaryActivity::class.java).putExtra("word_search", word)) },
            { text, _ -> adapter?.speaker?.speakText(text, null) },
            { news ->
                NewsFragment.intentNewsActivity(activity, news.idParent, false, null, null)
                // Records the news as seen and marks it in the adapter, so the row can change
                // without a new search.
                SeenNewsSaver(news.idParent)
                adapter?.markNewsSeen(news.idParent)
            },
            requireActivity().activityResultRegistry, viewLifecycleOwner
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        showHintPlaceHolder()

        searchViewModel?.wordsSearchResult?.observe(viewLifecycleOwner) { found -> showWords(found) }
        // The preview update is posted to the list's queue, so it runs after the current pass of
        // the main thread rather than inside it.
        viewModel.feedbackPreview.observe(viewLifecycleOwner) { recyclerView.post { adapter?.updateFeedbackPreview(it) } }
        viewModel.updateResult.observe(viewLifecycleOwner) { adapter?.addChildFeedback(it.word, it.data) }
        // Whenever a word changes, its feedback is loaded again with the current language and
        // feedback type.
        viewModel.changedWord.observe(viewLifecycleOwner) { viewModel.loadFeedbacks(it, preferenceHelper.currentLanguageCode, feedbackType) }
    }

    private fun showWords(found: List<Word>?) {
        val query = searchViewModel?.searchText ?: ""
        // A null result or an empty query shows the hint. Only a non-empty list with a query
        // reaches the adapter, so clearing the search box shows the hint even if old results
        // arrive.
        if (found == null || query.isEmpty()) return showHintPlaceHolder()
        if (found.isEmpty()) return showNoResultPlaceHolder()
        words = found
        adapter?.apply {
            setQuery(query)
            when (lang) {
                "de" -> updateWordsDe(found)
                "en" -> updateWordsEn(found)
                "vi" -> updateVocabulary(found)
                "zh-CN", "zh-TW" -> updateWordsZh(found)
                else -> updateWordsOther(found)
            }
            // updateNews is called here with true and no list, then again after the request with
            // false and the fetched list.
            updateNews(true, query, null)
            notifyDataSetChanged()
        }
        showHidePlaceHolder(false)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the request becomes null, so a failed request still reaches
            // updateNews, just with no list.
            val news = try { NewsServiceClient().getNewsByWord(query, 5) } catch (e: Exception) { null }
            // The news is applied only if the search text is still the query it was fetched for.
            // For example, a fetch for "Haus" that ends after the user typed "Baum" is dropped.
            if (query == searchViewModel?.searchText) adapter?.updateNews(false, query, news)
        }
    }

    /**
     * searchWords hands the text to the parent's search view only when the parent is a
     * DictionaryFragment, and does nothing otherwise.
     */
    companion object {
        /** A word tapped in the entry (a related word, a selected text) is looked up in its turn. */
        fun searchWords(fragment: ChildVocabularyFragment, text: String) {
            (fragment.parentFragment as? DictionaryFragment)?.setTextForSearchView(text, true)
        }
    }
}
