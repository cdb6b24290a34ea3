/*
 * A ListAdapter over grammar points, in which Diff treats two points with the same title as one
 * row and redraws that row when the points differ. A row's content joins the non-empty function,
 * usage, example and example meaning, one per line. It shows only while isExpanded is set. A tap
 * only reports the point and its position to onClick, so the caller must submit a list with
 * isExpanded changed to open a row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemExpandableBinding
import mobi.belmevex.easygerman.model.news.GrammarPoint

/** The grammar points of a sentence; a tap expands one to its usage and example. */
class GrammarPointAdapter(private val onClick: (GrammarPoint, Int) -> Unit) :
    ListAdapter<GrammarPoint, GrammarPointAdapter.Holder>(Diff()) {

    class Holder(val binding: ItemExpandableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.textTitle.text = item.title
        holder.binding.textContent.text = listOf(item.function, item.usage, item.example, item.exampleMeaning)
            .filter { !it.isNullOrEmpty() }.joinToString("\n")
        holder.binding.textContent.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }

    class Diff : DiffUtil.ItemCallback<GrammarPoint>() {
        /**
         * Two points with the same title count as the same row even if every other field differs.
         */
        override fun areItemsTheSame(oldItem: GrammarPoint, newItem: GrammarPoint) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: GrammarPoint, newItem: GrammarPoint) = oldItem == newItem
    }
}
