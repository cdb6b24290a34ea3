/*
 * Adds paging to the video list. A scroll listener asks the callback for more once one of the last
 * two items comes into view. The loading flag blocks repeat requests, and setLoaded or setData
 * clears it so a later scroll can ask again.
 */
package mobi.belmevex.easygerman.adapter.videos

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.OnLoadMoreCallback
import mobi.belmevex.easygerman.model.videos.ListVideoObject.VideoObject

/**
 * The grid of one video list: a tap plays the video in WatchVideoActivity; scrolled near its end,
 * it asks once for the next page until setLoaded().
 */
class MoreVideoAdapter(
    context: Context,
    activity: Activity,
    videos: List<VideoObject>,
    recyclerView: RecyclerView
) : NewVideoAdapter(context, activity, videos, false, null) {

    private var onLoadMoreCallback: OnLoadMoreCallback? = null
    private var loading = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager.
                val last = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // With 20 items, a request fires once position 18 is visible. An empty list (last
                // -1, limit -2) fires on the first scroll callback.
                if (!loading && last >= itemCount - 2) {
                    loading = true
                    onLoadMoreCallback?.onLoadMore()
                }
            }
        })
    }

    fun setOnLoadMoreCallback(callback: OnLoadMoreCallback) {
        onLoadMoreCallback = callback
    }

    fun setLoaded() {
        loading = false
    }

    fun setData(list: List<VideoObject>) {
        loading = false
        updateData(list)
    }

    /**
     * Appending leaves loading set, so the caller must clear it with setLoaded.
     */
    fun addData(list: List<VideoObject>) {
        val start = videos.size
        videos.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
