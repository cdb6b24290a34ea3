package mobi.belmevex.easygerman.adapter.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPodcastBinding
import com.google.gson.Gson
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity
import mobi.belmevex.easygerman.listener.OnLoadMoreCallback
import mobi.belmevex.easygerman.model.videos.ListVideoObject.VideoObject

/**
 * The grid of one video list: a tap plays the video in WatchVideoActivity; scrolled near its end,
 * it asks once for the next page until setLoaded().
 */
class MoreVideoAdapter(
    private val context: Context,
    private val activity: Activity,
    videos: List<VideoObject>,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<NewVideoAdapter.Holder>() {

    private val videos = videos.toMutableList()
    private var onLoadMoreCallback: OnLoadMoreCallback? = null
    private var loading = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                val last = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (!loading && last >= itemCount - 2) {
                    loading = true
                    onLoadMoreCallback?.onLoadMore()
                }
            }
        })
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewVideoAdapter.Holder(ItemPodcastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewVideoAdapter.Holder, position: Int) {
        val video = videos[position]
        holder.show(video)
        holder.binding.root.setOnClickListener {
            activity.startActivity(Intent(context, WatchVideoActivity::class.java)
                .putExtra("SONG", Gson().toJson(video))
                .putExtra("SONG_ID", video.id)
                .putExtra("VIDEO_TYPE", video.videoType))
        }
    }

    fun setOnLoadMoreCallback(callback: OnLoadMoreCallback) {
        onLoadMoreCallback = callback
    }

    fun setLoaded() {
        loading = false
    }

    fun setData(list: List<VideoObject>) {
        videos.clear()
        videos.addAll(list)
        loading = false
        notifyDataSetChanged()
    }

    fun addData(list: List<VideoObject>) {
        val start = videos.size
        videos.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
