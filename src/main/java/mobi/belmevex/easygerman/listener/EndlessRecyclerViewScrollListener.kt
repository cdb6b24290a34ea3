package mobi.belmevex.easygerman.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Pages a list: when the last visible row comes within [visibleThreshold] rows of the end, it
 * asks for the next page through [onLoadMore], once per page, until [hasMoreData] is false.
 */
abstract class EndlessRecyclerViewScrollListener @JvmOverloads constructor(
    private val layoutManager: RecyclerView.LayoutManager?,
    private var visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true
    /** False once the last page has come, so no more pages are asked for. */
    var hasMoreData = true

    init {
        if (layoutManager is GridLayoutManager) visibleThreshold *= layoutManager.spanCount
        else if (layoutManager is StaggeredGridLayoutManager) visibleThreshold *= layoutManager.spanCount
    }

    private fun lastVisibleItemPosition(): Int = when (val manager = layoutManager) {
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        else -> 0
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager?.itemCount ?: 0
        // The list was cleared or replaced: start over from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && hasMoreData && lastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    /** false while a page is being loaded, true once it has come. */
    fun setLoaded(loaded: Boolean) {
        loading = !loaded
    }

    /** Starts paging again from the first page, e.g. for a new query. */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
        hasMoreData = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
