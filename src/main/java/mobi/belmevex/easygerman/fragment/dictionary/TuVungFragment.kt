/*
 * Shows word-search results in a vertical list fed by two LiveData streams from the shared search
 * view model. onViewCreated builds the helpers, the adapter and a scroll listener, then observes
 * wordsSearchResult and wordAnalyticsResult. Scrolling to the bottom while allowLoadmore is set
 * clears the flag, marks the query as a continuation and asks the view model for the next page.
 * The word observer then appends or replaces rows and recomputes the flag. The analytics observer
 * adds its words after the current rows, or stops paging when it is empty, with haveResult
 * deciding whether to show the no-result placeholder.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.dictionnary.TuVungAdapter
import mobi.belmevex.easygerman.base.BaseHomeFragment
import mobi.belmevex.easygerman.databinding.FragmentTuVungBinding
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.StringSpeakTextHelperCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.CoroutineHelper
import mobi.belmevex.easygerman.util.SpeakTextHelper
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.util.app.BottomSheetHelper
import mobi.belmevex.easygerman.util.app.EventState
import event.EventType
import event.FavoriteEvent
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

class TuVungFragment : BaseHomeFragment<FragmentTuVungBinding>() {

    companion object {

        /**
         * Lives in the companion, so every instance shares it; the analytics observer resets it to
         * empty after merging its words.
         */
        var wordString = ""

        fun newInstance() = TuVungFragment()
    }

    internal var tuVungAdapter: TuVungAdapter? = null

    /**
     * Acts as a one-request-at-a-time gate: the scroll listener clears it before requesting a
     * page, and the result handlers set it again.
     */
    internal var allowLoadmore = true

    override fun createBinding() = FragmentTuVungBinding.inflate(layoutInflater)

    private val defaultTags by lazy {
        mutableListOf("danke", "glücklich", "versuchen", "glücklich", "erfolg", "liebe")
    }

    /**
     * True once a new query has replaced the list with results; the analytics observer shows the
     * no-result placeholder only while this is false.
     */
    private var haveResult = false
    private var isGoogleTranslate = false

    private var onScrollListener: RecyclerView.OnScrollListener? = null

    private var speakTextHelper: SpeakTextHelper? = null
    private var coroutineHelper: CoroutineHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHint(getString(R.string.tra_cuu_tu_vung))
        setDescHint(getString(R.string.hint_tu_vung))

        setType("w")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coroutineHelper = CoroutineHelper(this)
        // With no context the method returns here, so no adapter, observers or scroll listener are
        // set up.
        speakTextHelper = context?.let { SpeakTextHelper(it) } ?: return
        initUI()
        showHintPlaceHolder()

        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        searchViewModel?.wordsSearchResult?.observe(viewLifecycleOwner, wordSearchResultObserver)
        searchViewModel?.wordAnalyticsResult?.observe(viewLifecycleOwner, analyticsWordResultObserver)
        onScrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    private fun initUI() {
        setupRecyclerView()
        setAdapter()
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on every scroll-state change, not only at the bottom, and assumes the
                // context is an Activity.
                KeyboardUtils.hideKeyboardFromFocus(context as Activity)

                // Load the next page once the end of the list is reached
                if (allowLoadmore) {
                    // Pages only when the list holds at least a full page and cannot scroll
                    // further down; with DEFAULT_LIMIT 20, a list of 20 at the bottom requests
                    // more, while 15 means the last page already came.
                    if (((tuVungAdapter?.wordList?.size ?: 0) >= SearchViewModel.DEFAULT_LIMIT) && !recyclerView.canScrollVertically(1)) {
                        allowLoadmore = false
                        // Setting isNewQuery false makes the word observer append the next page
                        // instead of replacing the list.
                        searchViewModel?.getWordHelper?.isNewQuery = false
                        searchViewModel?.searchWord()
                    }
                }
            }
        }
        onScrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    private fun setAdapter() {
        if (!isFragmentReady())
            return

        val ctx = context ?: return

        val onWordSearch: StringCallback = object : StringCallback {
            override fun execute(str: String) {
                (parentFragment as? DictionaryFragment)?.setTextForSearchView(str, true)
            }
        }
        val onReadClick: StringSpeakTextHelperCallback = object : StringSpeakTextHelperCallback {
            override fun execute(str: String, speakTextHelper: SpeakTextHelper) {
                val ctx = context ?: return
                BottomSheetHelper.showSelectVoice(ctx, str, preferenceHelper, speakTextHelper) {
                    // After a voice is chosen, only the first row is rebound, and only when the
                    // adapter holds more than one item.
                    if ((tuVungAdapter?.itemCount ?: 0) > 1) {
                        tuVungAdapter?.notifyItemChanged(0)
                    }
                }
            }
        }
        val onItemClick: StringCallback = object : StringCallback {
            override fun execute(str: String) {
            }
        }
        val onReportClick: (WordReportDF.WordReport) -> Unit = {
            WordReportDF.newInstance(it).show(childFragmentManager)
        }

        val questionHelper = searchViewModel?.getExampleHelper

        // Given to the adapter as its trailing callback. It re-derives allowLoadmore from the view
        // model's current word result and shows the list scrolled to the top when there are rows
        // and a search text, otherwise the hint placeholder.
        val onLoadMore: () -> Unit = {
            val list = searchViewModel?.getWordResult()?.value ?: arrayListOf()
            allowLoadmore = (list.isNotEmpty() && (list.size >= SearchViewModel.DEFAULT_LIMIT))
            tuVungAdapter?.isShowLoadMore(allowLoadmore)

            if (((tuVungAdapter?.itemCount ?: 0) > 0)
                || !searchViewModel?.getWordResult()?.value.isNullOrEmpty()
            ) {
                if (!searchViewModel?.searchText.isNullOrEmpty()) {
                    showHidePlaceHolder(false)
                    recyclerView.layoutManager?.scrollToPosition(0)
                } else {
                    showHintPlaceHolder()
                }
            } else {
                showHintPlaceHolder()
            }
        }

        tuVungAdapter = TuVungAdapter(
            ctx,
            onWordSearch,
            onReadClick,
            onItemClick, onReportClick, questionHelper, coroutineHelper
        ) { onLoadMore() }
        recyclerView.adapter = tuVungAdapter
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // Without an item animator, notifyItemChanged and full refreshes redraw rows without
        // change animations.
        recyclerView.itemAnimator = null
    }

    fun showDetail(isDetail: Boolean = true) {
        //Avoid reload detail word if it is already detail
        if (tuVungAdapter?.isDetail == isDetail)
            return

        tuVungAdapter?.isDetail = isDetail
        tuVungAdapter?.notifyDataSetChanged()
    }

    fun turnOffSpeakText() {
        try {
            tuVungAdapter?.turnOffSpeakText()
        } catch (e: Exception) {
        }
    }

    /**
     * A null list shows the hint. An empty list on a new query means nothing was found. Any other
     * list is either appended as a further page or replaces the rows for a new query.
     */
    private val wordSearchResultObserver = Observer<List<Word>?> { wordList ->
        if (wordList == null) {
            showHintPlaceHolder()
        } else {
            if (wordList.isEmpty() && searchViewModel?.getWordHelper?.isNewQuery == true) {//isEmpty && newTag
                //if new Word-tag but have no result from API -> not found
                haveResult = false
                showNoResultPlaceHolder()
            } else {
                tuVungAdapter?.searchText = searchViewModel?.searchText ?: ""

                if (!searchViewModel!!.getWordHelper.isNewQuery) {
                    tuVungAdapter?.addData(wordList) {
                        // A full page keeps paging on; with DEFAULT_LIMIT 20, a page of 20 gives
                        // true, while a page of 7 gives false and hides the load-more row.
                        allowLoadmore = ((wordList.isNotEmpty()) && (wordList.size >= SearchViewModel.DEFAULT_LIMIT))
                        tuVungAdapter?.isShowLoadMore(allowLoadmore)
                    }
                } else {
                    tuVungAdapter?.replaceData(wordList)
                    // Recorded so a later empty analytics result does not hide these rows behind
                    // the no-result placeholder.
                    haveResult = true
                }
            }
        }
    }

    /**
     * An empty list ends paging. A non-empty one is merged after the rows already shown, and the
     * placeholder is hidden.
     */
    private val analyticsWordResultObserver = Observer<List<Word>> { wordAnalytics ->
        if (wordAnalytics.isEmpty()) {
            allowLoadmore = false
            tuVungAdapter?.isShowLoadMore(false)
            if (!haveResult) showNoResultPlaceHolder()
        } else {
            isGoogleTranslate = true
            tuVungAdapter?.searchText = searchViewModel?.searchText ?: ""

            val tmp = ArrayList<Word>()
            // The current rows are copied before the analytics words are added, so dictionary
            // results stay first and analytics words follow.
            tmp.addAll(tuVungAdapter?.wordList ?: ArrayList())
            tmp.addAll(wordAnalytics)
            tuVungAdapter?.replaceData(tmp)

            wordString = ""
            allowLoadmore = true
            showHidePlaceHolder(false)
        }
    }

    override fun onEventBus(state: EventState) {
        super.onEventBus(state)

        when (state) {
            // Rows are rebound because login and logout, like a search refresh, can change how
            // existing items render.
            EventState.LOGIN, EventState.LOGOUT -> {
                tuVungAdapter?.notifyDataSetChanged()
            }
            EventState.REMOVE_ADS -> {
            }
            EventState.EVENT_REFRESH_SEARCH -> {
                tuVungAdapter?.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    override fun onFavoriteEvent(event: FavoriteEvent) {
        super.onFavoriteEvent(event)
        val word = event.word

        // Only flashcard favorite changes that carry a word are passed to the adapter; other
        // favorite events are ignored here.
        if (event.stateChange == EventType.FAVORITE_FLASHCARD && word != null)
            tuVungAdapter?.setFavorite(word, event.isFavorite)
    }

    /**
     * These overrides hand the base fragment the list, placeholder and default tags it works with.
     */
    override val recyclerView get() = binding.recyclerView

    override val placeHolderBinding get() = binding.placeHolder

    override val tags get() = defaultTags
}
