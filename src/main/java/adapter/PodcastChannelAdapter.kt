/*
 * Binds the caller's list of channels to rows showing each channel's title, description and cover,
 * and reports a tap with the channel and its current position. The adapter reads that same list
 * object, so the caller's changes to it show only once the caller notifies the adapter.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPodcastBinding
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast.PodcastChannel
import mobi.belmevex.easygerman.util.app.ImageUrlUtil

/** The podcast channels; a tap opens one. */
class PodcastChannelAdapter(
    private val context: Context,
    private val channels: ArrayList<PodcastChannel>,
    private val onClick: (PodcastChannel?, Int) -> Unit
) : RecyclerView.Adapter<PodcastChannelAdapter.Holder>() {

    class Holder(val binding: ItemPodcastBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = channels.size

    /**
     * Inflates with the adapter's context rather than the parent's, so rows take that context's
     * theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPodcastBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = channels[position]
        holder.binding.title.text = channel.title
        holder.binding.subtitle.text = channel.description
        // Glide is bound to the adapter's context, so loads follow that context's lifecycle rather
        // than the row view's. The default episode image covers both loading and failure.
        Glide.with(context).load(ImageUrlUtil.getImageUrl(channel.image))
            .placeholder(R.drawable.default_episode_image).error(R.drawable.default_episode_image)
            .into(holder.binding.image)
        // The position is read on tap, so it reflects any moves since the row was bound.
        holder.binding.root.setOnClickListener { onClick(channel, holder.bindingAdapterPosition) }
    }
}
