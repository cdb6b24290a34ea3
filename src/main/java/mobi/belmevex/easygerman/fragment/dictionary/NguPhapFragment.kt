/*
 * Shows grammar search results from the shared search view model as a vertical, paged list, with
 * placeholders for the hint and no-result states. onViewCreated creates the CoroutineHelper,
 * builds the list and adapter, shows the hint, then observes the grammar result. The observer
 * either replaces or appends rows, depending on the helper's isNewQuery flag, and advances the
 * helper's offset. The scroll listener asks for the next page and blocks further requests until
 * the observer sees a result. The adapter receives coroutineHelper at construction, so initUI must
 * run after that field is set.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.dictionnary.GrammarAdapter
import mobi.belmevex.easygerman.base.BaseHomeFragment
import mobi.belmevex.easygerman.databinding.DictionaryPlaceHolderBinding
import mobi.belmevex.easygerman.databinding.FragmentNguPhapBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.util.CoroutineHelper
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.util.app.EventState
import event.EventType
import event.FavoriteEvent
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

class NguPhapFragment : BaseHomeFragment<FragmentNguPhapBinding>() {

    companion object {
        fun newInstance() = NguPhapFragment()
    }

    /**
     * The language code is lowercased, so "VI" also picks the Vietnamese sample queries; any other
     * code gets the English ones.
     */
    override val tags: List<String> by lazy {
        return@lazy when (preferenceHelper.getCurrentLanguageCode().lowercase(Locale.ROOT)) {
            "vi" -> mutableListOf(
                "Chia động từ: mögen", "Cầu khiến trang trọng", "Động từ phản thân", "Quá khứ đơn: haben"
            )

            else -> mutableListOf(
                "Conjugation: können",
                "Separable verbs",
                "Reflexive verbs",
                "Conjugation: sprechen",
            )
        }
    }

    override val placeHolderBinding: DictionaryPlaceHolderBinding by lazy { binding.placeHolder }
    override val recyclerView: RecyclerView by lazy { binding.recyclerView }
    private var coroutineHelper: CoroutineHelper? = null
    private var grammarAdapter: GrammarAdapter? = null
    private val listGrammar = arrayListOf<Grammar>()
    private var allowLoadmore = true


    /**
     * A null result means there is no query, so the hint shows. An empty result shows the
     * no-result placeholder only for a new query; an empty load-more page leaves the current rows
     * in place.
     */
    private val onGrammarSearchResult: Observer<List<Grammar>?> = Observer { grammars ->
        if (grammars == null) {
            showHintPlaceHolder()
        } else if (grammars.isEmpty()) {
            if (searchViewModel!!.getGrammarHelper.isNewQuery) {
                showNoResultPlaceHolder()
            }
        } else {
            grammarAdapter?.searchText = searchViewModel!!.searchText
            if (searchViewModel?.getGrammarHelper?.isNewQuery == true) {
                grammarAdapter?.replaceData(grammars)
                listGrammar.clear()
                listGrammar.addAll(grammars)
                // A new query resets the view to the first row instead of keeping the old scroll
                // position.
                recyclerView.layoutManager?.scrollToPosition(0)
            } else {
                grammarAdapter?.addData(grammars)
                listGrammar.addAll(grammars)
            }
            showHidePlaceHolder(false)
            val grammarHelper = searchViewModel!!.getGrammarHelper
            // The offset is where the next page starts: a first page of 20 rows moves it from 0 to
            // 20.
            grammarHelper.offset += grammars.size
        }

        // Only a full page allows more loading, because a shorter page means the results have run
        // out.
        allowLoadmore = !grammars.isNullOrEmpty() && grammars.size >= SearchViewModel.DEFAULT_LIMIT
        grammarAdapter?.isShowLoadMore(allowLoadmore)
    }

    private fun initUI() {
        setupRecyclerView()
        setAdapter()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                KeyboardUtils.hideKeyboardFromFocus(activity)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Request the next page once the end of the list is fully visible
                if (allowLoadmore && listGrammar.size >= SearchViewModel.DEFAULT_LIMIT) {
                    // Position listGrammar.size is one past the last grammar row, so this fires
                    // only when the row after the data is fully visible.
                    if (manager.findLastCompletelyVisibleItemPosition() == listGrammar.size) {
                        // Cleared before the request so that further scroll-state changes cannot
                        // send duplicate requests; the observer sets it again when the page
                        // arrives.
                        allowLoadmore = false
                        grammarAdapter?.isShowLoadMore(true)
                        // Marks the request as a continuation, so the observer appends the rows
                        // and keeps the offset.
                        searchViewModel?.getGrammarHelper?.isNewQuery = false
                        searchViewModel?.searchGrammar()
                    }
                }
            }
        })
    }

    private fun setAdapter() {
        // Takes coroutineHelper as it is now, so a call before onViewCreated would pass null.
        grammarAdapter = GrammarAdapter(activity as AppCompatActivity, coroutineHelper, textCallback)
        recyclerView.adapter = grammarAdapter
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
    }

    /**
     * Copies the text into the parent DictionaryFragment's search view, and does nothing when the
     * fragment has a different parent.
     */
    private val textCallback = object : StringCallback {
        override fun execute(string: String) {
            if (parentFragment is DictionaryFragment) {
                (parentFragment as DictionaryFragment).setTextForSearchView(string)
            }
        }
    }

    private val stringCallback: StringCallback =
        object : StringCallback {
            override fun execute(string: String) {
            }
        }

    override fun createBinding(): FragmentNguPhapBinding {
        return FragmentNguPhapBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHint(getString(R.string.tra_cuu_ngu_phap))
        setDescHint(getString(R.string.hint_ngu_phap))
        setType("g")
    }

    override fun onEventBus(state: EventState) {
        if (state == EventState.LOGIN || state == EventState.LOGOUT || state == EventState.EVENT_REFRESH_SEARCH) {
            // These events only trigger a redraw of the existing rows; no new search is sent.
            grammarAdapter?.notifyDataSetChanged()
        }
    }

    override fun onFavoriteEvent(event: FavoriteEvent) {
        super.onFavoriteEvent(event)
        // Only flashcard favorite changes that name a word update the adapter's favorite state.
        if (event.stateChange == EventType.FAVORITE_FLASHCARD && event.word != null) {
            grammarAdapter?.let {
                grammarAdapter?.setFavorite(event.word, event.isFavorite)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coroutineHelper = CoroutineHelper(this)
        initUI()

        showHintPlaceHolder()

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again with the next view.
        searchViewModel?.getGrammarResult()?.observe(viewLifecycleOwner, onGrammarSearchResult)
    }
}
