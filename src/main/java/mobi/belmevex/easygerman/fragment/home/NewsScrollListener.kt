/*
 * Drives endless paging and pull-to-refresh for the news list. When the base listener asks for
 * more items, the fragment's own page counter advances and that page is loaded. Each scroll
 * toggles the refresh control and forwards the vertical delta to the fragment.
 */
package mobi.belmevex.easygerman.fragment.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentMainNewsBinding
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener

class NewsScrollListener(
    private val binding: FragmentMainNewsBinding,
    private val fragment: MainNewsFragment,
    manager: LinearLayoutManager
) : EndlessRecyclerViewScrollListener(manager, 5) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // The page argument from the base listener is ignored. For example, a pageCount of 1
        // becomes 2, and page 2 is requested.
        fragment.pageCount++
        fragment.loadPage(fragment.pageCount)
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        // Pull-to-refresh is enabled only when the list cannot scroll further up, that is, when it
        // is at the top.
        binding.swipeRefresh.isEnabled = !binding.recyclerView.canScrollVertically(-1)
        fragment.onScrolled(dy)
    }
}
