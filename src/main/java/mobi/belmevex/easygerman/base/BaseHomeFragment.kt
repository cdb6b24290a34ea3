package mobi.belmevex.easygerman.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.databinding.DictionaryPlaceHolderBinding
import mobi.belmevex.easygerman.fragment.BaseFragment
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

/**
 * A result tab of the dictionary search (words, examples, grammar, images). It shares the
 * activity's [SearchViewModel] and shows a placeholder instead of the list while there is no
 * query (a hint with sample queries, [tags], which search on a tap), no result, no connection or a
 * search in progress.
 */
abstract class BaseHomeFragment<VB : ViewBinding> : BaseFragment() {
    val binding: VB by lazy { createBinding() }
    protected abstract fun createBinding(): VB

    abstract val placeHolderBinding: DictionaryPlaceHolderBinding
    abstract val recyclerView: RecyclerView
    open val tags: List<String> = listOf()

    var searchViewModel: SearchViewModel? = null
    private var titleHint = ""
    private var descHint = ""
    /** The result kind of this tab ("w", "e", "g"...), as the search names it. */
    protected var searchType = ""

    fun setTitleHint(title: String) { titleHint = title }
    fun setDescHint(desc: String) { descHint = desc }
    fun setType(type: String) { searchType = type }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /** Shows the placeholder over the list, or the list alone. */
    fun showHidePlaceHolder(show: Boolean) {
        placeHolderBinding.root.visibility = if (show) View.VISIBLE else View.GONE
        recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun showHintPlaceHolder() {
        showState(titleHint, descHint, showTags = true, loading = false)
    }

    fun showNoResultPlaceHolder() {
        showState(getString(R.string.no_result), searchViewModel?.searchText ?: "", showTags = false, loading = false)
    }

    fun showNoInternetPlaceHolder() {
        showState(getString(R.string.no_internet_connection), "", showTags = false, loading = false)
    }

    fun showLoadingPlaceHolder() {
        if (!isAdded) return
        showState(getString(R.string.loading), "", showTags = false, loading = true)
    }

    /** Shows the query that found nothing under the no-result title. */
    fun setSearchText(text: String) {
        placeHolderBinding.tvDesc.text = text
    }

    private fun showState(title: String, desc: String, showTags: Boolean, loading: Boolean) {
        showHidePlaceHolder(true)
        placeHolderBinding.tvTitle.text = title
        placeHolderBinding.tvDesc.text = desc
        placeHolderBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        val tagViews = placeHolderBinding.layoutTags
        tagViews.removeAllViews()
        if (!showTags) return
        for (tag in tags) {
            val tagView = TextView(tagViews.context)
            tagView.text = tag
            tagView.setPadding(0, 12, 0, 12)
            tagView.setOnClickListener {
                searchViewModel?.searchText = tag
                searchViewModel?.searchAgain()
            }
            tagViews.addView(tagView)
        }
    }
}
