/*
 * Shows a row of numbered quiz status circles from the list submitted to this ListAdapter, with
 * DiffUtil comparing entries by label to decide which circles to rebind. A correct entry gets a
 * filled circle with white text, and any other entry uses the unanswered style. Tapping a circle
 * reports its bound position to onItemClick.
 */
package ui.news

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ItemStatusBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.news.QuizIndicatorItem

class QuizIndicatorAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<QuizIndicatorItem, QuizIndicatorAdapter.QuizIndicatorViewHolder>(QuizIndicatorDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizIndicatorViewHolder {
        val binding =
            ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuizIndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuizIndicatorViewHolder, position: Int) {
        // getItem reads from the currently submitted list.
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class QuizIndicatorViewHolder(private val binding: ItemStatusBinding) :
        ViewHolder(binding.root) {

        /**
         * The background and text color are both chosen on every bind, so a reused circle never
         * keeps the other state.
         */
        fun bind(item: QuizIndicatorItem, position: Int) {
            binding.textNumber.text = item.label
            binding.textNumber.setBackgroundResource(
                if (item.isCorrect) R.drawable.item_circle_status_correct
                else R.drawable.item_circle_status_unanswered
            )
            binding.textNumber.setTextColor(if (item.isCorrect) Color.WHITE else ContextCompat.getColor(
                binding.textNumber.context, R.color.text_tertiary
            ))

            binding.textNumber.setOnClickListener { view ->
                // Pass the position of the item that was clicked
                onItemClicked(position, view)
            }
        }

        private fun onItemClicked(position: Int, view: View) {
            onItemClick.invoke(position)
        }
    }

    /**
     * Because the label serves as identity, two entries with the same label are treated as one
     * item.
     */
    class QuizIndicatorDiffCallback : DiffUtil.ItemCallback<QuizIndicatorItem>() {
        override fun areItemsTheSame(
            oldItem: QuizIndicatorItem,
            newItem: QuizIndicatorItem
        ): Boolean {
            return oldItem.label == newItem.label
        }

        override fun areContentsTheSame(
            oldItem: QuizIndicatorItem,
            newItem: QuizIndicatorItem
        ): Boolean {
            // Relies on QuizIndicatorItem's equals to notice changed content such as isCorrect.
            return oldItem == newItem
        }
    }
}
