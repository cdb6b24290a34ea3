/*
 * Binds languages as flag and country-name rows and highlights the row at the index last given to
 * setSelectedPosition. Selecting sends no notification, so the highlight moves only when rows are
 * rebound. A tap only reports, through the listener, and changes no state here. Holder is an inner
 * class, so bind reads the adapter's selected index and listener directly.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLanguageChoiceBinding
import mobi.belmevex.easygerman.model.onboarding.DataClass

/**
 * The languages of the onboarding's first question, one row each (flag and name). A tap selects
 * the row and reports (row, language position, answer id, question id).
 */
class LanguageAdapter(
    private val context: Context,
    private val listener: (Int, Int, Int, Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var items: List<DataClass> = emptyList()
    /**
     * -1 leaves every row unhighlighted.
     */
    private var selected = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DataClass>) {
        items = list
        // Only the list is replaced; the selected index stays and now refers to a row of the new
        // list.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selected = position
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemLanguageChoiceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position], position)

    inner class Holder(private val binding: ItemLanguageChoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataClass, position: Int) {
            binding.ivFlag.setImageResource(item.image)
            binding.tvName.text = item.country
            binding.root.setBackgroundColor(if (position == selected) Color.LTGRAY else Color.TRANSPARENT)
            // Sends, in order, the row captured at bind time, the item's language position, its
            // answer id and its question id.
            binding.root.setOnClickListener { listener(position, item.posLang, item.id, item.questionId) }
        }
    }
}
