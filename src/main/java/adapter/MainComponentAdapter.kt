/*
 * Shows sentence parts through a ListAdapter, which diffs each submitted list on a background
 * thread using Diff. Rows match by text alone and are rebound only when the items are not equal.
 * Each row's title joins the text and the component. The body holds the meaning and the word
 * analyses, and it shows only while the item is marked expanded. The adapter never changes
 * isExpanded itself, so a row opens or closes only through a newly submitted list; a tap just
 * reports the item and its position to onClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemExpandableBinding
import mobi.belmevex.easygerman.model.news.MainComponent

/** The parts of a sentence; a tap expands one to its meaning and the analysis of its words. */
class MainComponentAdapter(private val onClick: (MainComponent, Int) -> Unit) :
    ListAdapter<MainComponent, MainComponentAdapter.Holder>(Diff()) {

    class Holder(val binding: ItemExpandableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.textTitle.text = "${item.text} · ${item.component}"
        /**
         * The meaning comes first, then one "word: explanation" line per analysis. Empty strings
         * are dropped, so a missing meaning leaves no blank first line: an empty meaning with one
         * analysis (Haus, house) gives just "Haus: house".
         */
        holder.binding.textContent.text = (listOf(item.meaning) + item.analysis.map { "${it.word}: ${it.explanation}" })
            .filter { it.isNotEmpty() }.joinToString("\n")
        holder.binding.textContent.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        /**
         * The position is read when the row is tapped, not when it is bound, so it stays right
         * after rows above it are inserted or removed. It can be NO_POSITION (-1) while the row is
         * being removed.
         */
        holder.binding.root.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }

    class Diff : DiffUtil.ItemCallback<MainComponent>() {
        /**
         * Identity is the text alone: a changed text counts as a removal plus an insertion, while
         * a change in any other field, such as isExpanded, is an in-place change.
         */
        override fun areItemsTheSame(oldItem: MainComponent, newItem: MainComponent) = oldItem.text == newItem.text
        override fun areContentsTheSame(oldItem: MainComponent, newItem: MainComponent) = oldItem == newItem
    }
}
