/*
 * Shows example-sentence search results in a paged list and switches between the list and its
 * placeholders. The view model's example LiveData drives the screen. Each emission either shows
 * the hint or no-result placeholder, replaces the rows for a new query, or appends them as a
 * follow-up page. Scrolling to the end marks the query helper as a follow-up and calls
 * searchExample. The observer then turns paging back on or stops it, depending on the size of the
 * page it received.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.dictionnary.ExampleAdapter
import mobi.belmevex.easygerman.base.BaseHomeFragment
import mobi.belmevex.easygerman.databinding.DictionaryPlaceHolderBinding
import mobi.belmevex.easygerman.databinding.FragmentCauBinding
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.util.app.EventState
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

class MauCauFragment : BaseHomeFragment<FragmentCauBinding>() {
    override fun createBinding(): FragmentCauBinding = FragmentCauBinding.inflate(layoutInflater)
    private var exampleAdapter: ExampleAdapter? = null

    override val placeHolderBinding: DictionaryPlaceHolderBinding by lazy {
        binding.placeHolder
    }

    override val recyclerView: RecyclerView by lazy {
        binding.recyclerView
    }

    override val tags: List<String> by lazy {
        mutableListOf(
            "hallo? Ist jemand dort?", "es wird von Tag zu Tag besser"
        )
    }

    /**
     * This list is handed to ExampleAdapter when the adapter is built, and the scroll listener
     * reads its size to decide whether another page may exist.
     */
    private val listExample: MutableList<Example> = ArrayList()
    /**
     * Cleared when a page request starts and recomputed by the observer from the emitted page, so
     * further scroll events cannot issue more requests in between.
     */
    private var allowLoadmore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleHint(getString(R.string.tra_cuu_mau_cau))
        setDescHint(getString(R.string.hint_mau_cau))
        setType("e")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter's speech output together with the fragment.
        exampleAdapter?.shutDownSpeak()
    }

    override fun onEventBus(event: EventState) {
        super.onEventBus(event)

        event.run {
            if (this == EventState.EVENT_REFRESH_SEARCH) {
                // Rebinds every row without reloading any data.
                exampleAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        showHintPlaceHolder()

        // Bound to viewLifecycleOwner so the observer detaches with the view; the !! throws if
        // searchViewModel is null.
        searchViewModel!!.getExampleResult().observe(viewLifecycleOwner, exampleSearchResult)
    }

    fun turnOffSpeakText() {
        // Any exception from the adapter is swallowed, so a failure to stop speech never reaches
        // the caller.
        try {
            exampleAdapter?.turnOffSpeakText()
        } catch (ignore: java.lang.Exception) {
        }
    }

    private fun initUI() {
        setupRecyclerView()
        setAdapter()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Runs on every scroll state change, including idle, so any scroll hides the
                // keyboard.
                KeyboardUtils.hideKeyboardFromFocus(activity)
                // The cast holds because setupRecyclerView installs a LinearLayoutManager before
                // this listener can fire.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Request the next page once the end of the list is fully visible
                if (allowLoadmore && listExample.run { size >= SearchViewModel.DEFAULT_LIMIT && layoutManager.findLastCompletelyVisibleItemPosition() == size }) {
                    allowLoadmore = false
                    exampleAdapter?.isShowLoadMore(true)
                    // Marks the next emission as a follow-up page so the observer appends it
                    // instead of replacing the rows.
                    searchViewModel?.getExampleHelper?.isNewQuery = false
                    searchViewModel?.searchExample()
                }
            }
        })
    }

    private fun setAdapter() {
        context?.run {
            // Stops speech on any previous adapter before it is replaced.
            exampleAdapter?.shutDownSpeak()
            exampleAdapter = ExampleAdapter(
                this,
                listExample,
                object : StringCallback {
                    override fun execute(str: String) {
                        // Tapped text fills the parent's search view only when the host is
                        // DictionaryFragment; otherwise the tap is ignored.
                        if (parentFragment is DictionaryFragment) {
                            (parentFragment as DictionaryFragment).setTextForSearchView(str)
                        }
                    }
                },
            ) { wordReport ->
                WordReportDF.newInstance(wordReport).show(childFragmentManager)
            }

            recyclerView.run {
                this.adapter = exampleAdapter
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.setHasFixedSize(true)
    }

    private val exampleSearchResult = Observer<List<Example>?> { listExample ->
        if (listExample == null) {
            showHintPlaceHolder()
        } else if (listExample.isEmpty()) {
            // An empty follow-up page leaves the existing rows on screen; only an empty new query
            // shows the no-result placeholder.
            if (searchViewModel?.getExampleHelper?.isNewQuery == true) {
                showNoResultPlaceHolder()
            }
        } else {
            exampleAdapter?.run {
                // With no search text, the elvis return drops the whole emission, so the rows,
                // placeholders and paging flags stay unchanged.
                setSearchText(searchViewModel?.searchText ?: return@Observer)
            }
            if (searchViewModel!!.getExampleHelper.isNewQuery) {
                exampleAdapter?.replaceData(listExample)
                // Results for a new query start at the top.
                recyclerView.layoutManager?.scrollToPosition(0)
            } else {
                exampleAdapter?.addData(listExample)
            }
            showHidePlaceHolder(false)
        }
        // Here listExample is the emitted page, not the field. For example, with a limit of 20, a
        // 20-item page keeps paging on, while a 12-item or empty page ends it and hides the
        // load-more row.
        allowLoadmore = !listExample.isNullOrEmpty() && listExample.size >= SearchViewModel.DEFAULT_LIMIT
        exampleAdapter?.isShowLoadMore(allowLoadmore)
    }

    companion object {
        fun newInstance() = MauCauFragment()
    }
}
