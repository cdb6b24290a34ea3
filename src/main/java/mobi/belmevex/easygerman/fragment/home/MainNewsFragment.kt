/*
 * Shows a paged list of easy or difficult news under a filter header and keeps read articles
 * marked. A reload clears the list and asks ApplyFiltersCoroutine for page 1. Each list that
 * newsListLiveData then delivers is turned into rows on the IO dispatcher by NewsListLoader and
 * appended to the adapter. After each page, NewsScrollListener is told whether more pages may
 * follow. Opening an article marks its row at once and saves a SeenNewsItem in the background.
 * Closing the filter sheet starts a fresh reload. The helper classes receive this fragment and can
 * read newsType and pageCount.
 */
package mobi.belmevex.easygerman.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dpToPx
import com.google.gson.Gson
import databinding.FragmentMainNewsBinding
import filter.FilterCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.fragment.ActionsSheetDF
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.fragment.news.FilterNewsBottomSheet
import mobi.belmevex.easygerman.google.admob.AdsReward
import mobi.belmevex.easygerman.listener.FilterDismissListener
import mobi.belmevex.easygerman.model.news.HomeType
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.model.news.SeenNewsItem
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.viewmodel.NewsViewModel
import ui.news.NewsAdapter
import java.sql.Date

/**
 * The news tab: a page of easy (newsType 0) or difficult (1) news under a filter header whose
 * level and topics FilterNewsBottomSheet sets; pages load as the list scrolls, the header above
 * it slides away while scrolling down.
 */
class MainNewsFragment : BaseFragmentNew<FragmentMainNewsBinding, NewsViewModel>(), FilterCallback, FilterDismissListener {
    /**
     * 1 selects the difficult list (normalType, difficult mode in the sheets and the article
     * screen); any other value selects easy.
     */
    var newsType = 0
    /**
     * Only reload sets this here; applyFilterResults and the offline toast check treat 1 as the
     * first page.
     */
    var pageCount = 1
    private lateinit var adapter: NewsAdapter
    private lateinit var scrollListener: NewsScrollListener
    /**
     * Lazy because requireActivity throws before the fragment is attached; it is created at the
     * first opened article.
     */
    private val adsReward by lazy { AdsReward(requireActivity()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainNewsBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<*> = NewsViewModel::class.java

    override fun initView() {
        // The third argument opens the article; the fourth shows the actions sheet with the
        // article as JSON.
        adapter = NewsAdapter(preferenceHelper, this, { news, _ -> openNews(news) }, { news, _ ->
            ActionsSheetDF.newInstance(true, Gson().toJson(news), newsType == 1).show(childFragmentManager, "actions_sheet")
        })
        val manager = LinearLayoutManager(requireContext())
        scrollListener = NewsScrollListener(binding, this, manager)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.header.viewTreeObserver.addOnGlobalLayoutListener(ParentHeightLayoutListener(binding, this))
        binding.swipeRefresh.setOnRefreshListener { reload() }
    }

    override fun initObservers() {
        viewModel.newsListLiveData.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                // Row building runs off the main thread; the adapter update below returns to it.
                val items = withContext(Dispatchers.IO) { NewsListLoader(this@MainNewsFragment, list).load() }
                // The view may have been destroyed during the IO wait, and binding would then
                // fail.
                if (view == null) return@launch
                binding.swipeRefresh.isRefreshing = false
                adapter.addItems(items)
                // A short page is the last one.
                scrollListener.hasMoreData = list.size >= 10
                // Lets the scroll listener ask for the next page again.
                scrollListener.setLoaded(true)
                // The error toast shows only when the first page is empty and there is no network.
                if (list.isEmpty() && pageCount == 1 && !NetworkHelper.isNetWork(context)) ErrorToastCoroutine(this@MainNewsFragment).run()
            }
        }
        // The observer is registered first, so the first page's result has somewhere to go.
        reload()
    }

    private fun reload() {
        pageCount = 1
        adapter.clearItems()
        // resetState sets loading, so no next-page request fires while page 1 loads into the
        // emptied list.
        scrollListener.resetState()
        binding.swipeRefresh.isRefreshing = true
        loadPage(pageCount)
    }

    fun loadPage(page: Int) {
        val type = if (newsType == 1) NewsViewModel.normalType else NewsViewModel.easyType
        // The page is passed on as given; the fragment's own pageCount is not changed here.
        lifecycleScope.launch { ApplyFiltersCoroutine(null, this@MainNewsFragment, page, type).run() }
    }

    /** The filter header above the first page, the first article large, the others as rows; seen ones marked. */
    fun applyFilterResults(list: List<News>): List<HomeType> {
        // One query for the whole page's ids rather than one per article.
        val seen = NewsQueries.getSeenIdsIn(list.map { it.idParent })
        list.forEach { it.isSeen = it.idParent in seen }
        if (pageCount > 1) return list.map { HomeType(2, it) }
        // Example: page 1 with three articles gives four rows: header (0), first article large
        // (1), two rows (2); an empty page 1 gives only the header.
        return listOf(HomeType(0, null)) + list.mapIndexed { i, news -> HomeType(if (i == 0) 1 else 2, news) }
    }

    private fun openNews(news: News) {
        // Opened first, so the article sees whether it was seen before this visit.
        NewsFragment.intentNewsActivity(activity, news.idParent, newsType == 1, null, adsReward)
        // Updates the row at once, without reloading the list.
        adapter.markSeen(news.idParent)
        onNewsOpened(news.idParent)
    }

    fun onNewsOpened(newsId: String) {
        // The seen time is taken now and stored on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) { MarkNewsSeenCoroutine(this@MainNewsFragment, SeenNewsItem(newsId, Date(System.currentTimeMillis()))).run() }
    }

    fun markNewsSeen(item: SeenNewsItem) = saveSeenNewsItem(item)

    /** Slides the header up while the list scrolls down, and back while it scrolls up. */
    fun onScrolled(dy: Int) {
        // Example: height 200, translationY -50, dy 30 gives -80; dy -100 from there gives 20,
        // clamped to 0; -200 hides it fully.
        binding.header.translationY = (binding.header.translationY - dy).coerceIn(-binding.header.height.toFloat(), 0f)
    }

    fun dp(value: Int): Int = requireContext().dpToPx(value.toFloat())

    override fun onFilterClick() {
        // Taken before apply, where requireContext would resolve to the unattached sheet's own
        // method.
        val context = requireContext()
        FilterNewsBottomSheet().apply {
            setContext(context)
            setDiffMode(newsType == 1)
            setDismissListener(this@MainNewsFragment)
        }.showSheet(childFragmentManager)
    }

    /**
     * Every dismissal reloads from page 1, whatever lastIsSource is.
     */
    override fun onDismissFilter(lastIsSource: Boolean) = reload()
}
