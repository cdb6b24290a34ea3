/*
 * Shows each video's names and thumbnail. A tap opens WatchVideoActivity with the video as JSON
 * plus its id, type, list URL and hot flag. The adapter keeps its own mutable copy of the videos,
 * which updateData replaces and the paging subclass appends to.
 */
package mobi.belmevex.easygerman.adapter.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPodcastBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity
import mobi.belmevex.easygerman.model.videos.ListVideoObject.VideoObject

/**
 * A list of videos; a tap plays one in WatchVideoActivity, with the list's URL so the player can
 * show the rest of the list beside it.
 */
open class NewVideoAdapter(
    private val context: Context,
    private val activity: Activity?,
    videos: List<*>,
    private val isHot: Boolean,
    private val listUrl: String?
) : RecyclerView.Adapter<NewVideoAdapter.Holder>() {

    /**
     * Entries that are not VideoObject are dropped. The result is a new list, so later changes to
     * the caller's list are not seen.
     */
    protected val videos = videos.filterIsInstance<VideoObject>().toMutableList()

    class Holder(val binding: ItemPodcastBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The video's names and thumbnail. */
        fun show(video: VideoObject) {
            binding.title.text = video.name
            binding.subtitle.text = video.nameEn
            // The same drawable stands in while the image loads and when the load fails. Glide
            // ties the request to the image view.
            Glide.with(binding.image).load(video.thumbnail)
                .placeholder(R.drawable.img_test).error(R.drawable.img_test)
                .into(binding.image)
        }
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPodcastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = videos[position]
        holder.show(video)
        holder.binding.root.setOnClickListener {
            val intent = Intent(activity ?: context, WatchVideoActivity::class.java)
                .putExtra("SONG", Gson().toJson(video))
                .putExtra("SONG_ID", video.id)
                .putExtra("VIDEO_TYPE", video.videoType)
                .putExtra("URL_LIST_PLAY", listUrl)
                .putExtra("TYPE_HOT", if (isHot) 1 else 0)
            // Starting an activity from a non-Activity context needs NEW_TASK, so the flag is
            // added only when no activity was given.
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            (activity ?: context).startActivity(intent)
        }
    }

    /**
     * Clears and refills the same list instance rather than swapping it, then redraws every row.
     */
    fun updateData(list: List<*>) {
        videos.clear()
        videos.addAll(list.filterIsInstance<VideoObject>())
        notifyDataSetChanged()
    }
}
