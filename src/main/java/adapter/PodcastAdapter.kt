/*
 * Keeps one flat list of rows: type 1 rows carry an episode, and type 0 rows show a spinner. The
 * list starts as a single loading row. The caller appends a page with addItems and drops the
 * spinner with removeLoading, and both announce only the changed rows, so existing rows are not
 * rebound. Binding fills the title, a "date · duration" line and the cover, and a tap passes the
 * row's current position and its episode to onClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPodcastBinding
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast.DetailPodcast
import mobi.belmevex.easygerman.util.app.ImageUrlUtil

/** A row of the episode list: type 1 an episode, type 0 the loading row. */
data class PodcastItem(val type: Int, val podcast: DetailPodcast?)

/** A channel's episodes, a page at a time; a tap plays one. */
class PodcastAdapter(private val onClick: (Int, DetailPodcast) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with one loading row, so the spinner shows before the first page arrives.
     */
    private val items = mutableListOf(PodcastItem(0, null))

    private class Holder(val binding: ItemPodcastBinding) : RecyclerView.ViewHolder(binding.root)

    private class LoadingHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) LoadingHolder(ProgressBar(parent.context))
        else Holder(ItemPodcastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A loading row has no episode and nothing to bind; returning here also keeps the cast
        // below away from a LoadingHolder.
        val podcast = items[position].podcast ?: return
        val binding = (holder as Holder).binding
        binding.title.text = podcast.title
        // A null date or duration is skipped, so a single value shows without a dangling
        // separator; when both are null the line is empty.
        binding.subtitle.text = listOfNotNull(podcast.pubDate, podcast.duration).joinToString(" · ")
        // The same round podcast drawable fills in while the image loads and when the URL fails.
        Glide.with(binding.image).load(ImageUrlUtil.getImageUrl(podcast.image))
            .placeholder(R.drawable.podcast_round).error(R.drawable.podcast_round)
            .into(binding.image)
        // Positions count episodes only: the loading row, when shown, is the last row.
        binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition, podcast) }
    }

    fun addItems(list: List<PodcastItem>) {
        val start = items.size
        items.addAll(list)
        // New rows are announced from the old end: with 3 rows and 2 new ones, positions 3 and 4
        // are inserted.
        notifyItemRangeInserted(start, list.size)
    }

    fun removeLoading() {
        // Finds the first loading row wherever it sits. When there is none, nothing is removed or
        // announced, so a second call does nothing.
        val index = items.indexOfFirst { it.type == 0 }
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }
}
