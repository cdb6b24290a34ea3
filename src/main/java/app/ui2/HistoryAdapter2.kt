/*
 * Keeps a newest-first list of distinct, non-empty search strings and shows each one as a
 * RecyclerView row. addHistory and clearHistory change the list and then redraw every row. Tapping
 * a row plays a press animation, and only after it finishes is the row's text passed to
 * onItemSelected.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemHistoryBinding
import extensions.getLayoutInflater
import mobi.belmevex.easygerman.util.app.ViewAnimator

class HistoryAdapter2(
    private val context: Context
) : RecyclerView.Adapter<HistoryAdapter2.HistoryViewHolder>() {

    /**
     * Set by the caller to receive a tapped entry; the default does nothing, so taps before
     * assignment are ignored.
     */
    var onItemSelected: (String) -> Unit = { _ -> }

    private val history = arrayListOf<String>()

    override fun getItemCount(): Int {
        return history.size
    }

    /**
     * Duplicates and empty strings are dropped, and a new entry goes to index 0. Adding "a" then
     * "b" shows b, a; adding "a" again leaves that order unchanged.
     */
    fun addHistory(data: String) {
        if (!history.contains(data)) {
            if (data.isEmpty()) {
                return
            }
            history.add(0, data)
            notifyDataSetChanged()
        }
    }

    fun clearHistory() {
        history.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = history[position]
        holder.searchText.text = item
        // The text is captured at bind time, so a recycled holder reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemHistoryBinding.inflate(getLayoutInflater(context), parent, false)
        return HistoryViewHolder(binding)
    }

    inner class HistoryViewHolder(private val binding: ItemHistoryBinding): RecyclerView.ViewHolder(binding.root) {
        val searchText = binding.tvSearch
    }

    private fun onItemClicked(item: String, itemView: View) {
        ViewAnimator.animatePress(itemView, {
            onItemSelected.invoke(item)
        }, 0.95f)
    }
}
