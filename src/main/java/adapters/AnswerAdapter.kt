/*
 * Lists the answers given to setItems and highlights the row whose index was last passed to
 * selectPosition. A tap selects nothing by itself: it only reports the row and the answer id to
 * the callback. selectPosition sends no notification, so the highlight moves only when rows are
 * rebound after it.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLanguageChoiceBinding
import mobi.belmevex.easygerman.listener.AnswerCallback
import mobi.belmevex.easygerman.model.onboarding.OnBoarding

/** The answers of one onboarding question; a tap selects one and reports (row, answer id). */
class AnswerAdapter(private val context: Context, private val callback: AnswerCallback) :
    RecyclerView.Adapter<AnswerAdapter.Holder>() {
    private var items: List<OnBoarding.Answer> = emptyList()
    /**
     * -1 matches no row, so nothing is highlighted at first.
     */
    private var selected = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<OnBoarding.Answer>) {
        items = list
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        selected = position
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemLanguageChoiceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        binding.tvName.text = items[position].content
        binding.root.setBackgroundColor(if (position == selected) Color.LTGRAY else Color.TRANSPARENT)
        // Reports the position captured at bind time; a missing answer id is reported as 0.
        binding.root.setOnClickListener { callback(position, items[position].answerId ?: 0) }
    }

    class Holder(val binding: ItemLanguageChoiceBinding) : RecyclerView.ViewHolder(binding.root)
}
