/*
 * RecyclerView adapter that shows each DataQuickSearch item as one row of the expandable layout,
 * its kind as the title and its mean as the content. The list is held as given; nothing here
 * notifies the view when it changes.
 */
package quicksearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemExpandableBinding
import mobi.belmevex.easygerman.model.news.DataQuickSearch

/** The meanings of a looked-up word, one row per word kind. */
class DataQuickSearchAdapter(private val context: Context, private val items: List<DataQuickSearch>) :
    RecyclerView.Adapter<DataQuickSearchAdapter.Holder>() {

    class Holder(val binding: ItemExpandableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemExpandableBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.textTitle.text = items[position].kind
        holder.binding.textContent.text = items[position].mean
    }
}
