/*
 * Shows search suggestions in a RecyclerView and colours the first case-insensitive match of the
 * current query inside each word. To bind a row, the adapter asks SuggestionSource.load for an
 * extra string, passing the shared cache and the constructor's searchText; the row is filled only
 * when that callback fires. updateItems swaps the list through a DiffUtil pass and stores the
 * query used for later highlights. Tapping a row sends the plain word to itemClickCallBack.
 */
package app.ui2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.TextSelectCallback
import databinding.ItemSuggestionBinding
import diff.SuggestionDiffCallback
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.app.AppPreferences
import suggestion.SuggestionSource
import java.util.Locale

class SuggestionAdapter(
    context: Context,
    listItem: List<String>,
    private val searchText: String,
    private var itemClickCallBack: TextSelectCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the constructor list and is replaced only by updateItems.
     */
    private var items = listItem
    /**
     * Highlight query; it stays empty until the first updateItems call.
     */
    private var query = ""

    private val prefs by lazy { AppPreferences(context, "eup.mobi.germannews") }
    /**
     * Shared by every bind and handed to SuggestionSource.load; this class itself never reads or
     * clears it.
     */
    private val cache = mutableMapOf<String, Any>()
    /**
     * Resolved once on first use, so a night-mode change after that point does not recolour
     * highlights.
     */
    private val queryColor by lazy {
        ContextCompat.getColor(
            context,
            if (prefs.isNightMode()) R.color.green_bright else R.color.goethe_verb
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips positions past the end of the current list.
        if (position >= items.size) return
        val item = items[position]

        val suggestionHolder = holder as SuggestionViewHolder

        // The row is only filled inside this callback, which passes the loaded string as genus and
        // reads query at the moment it fires.
        SuggestionSource.load(item, searchText, cache, object : TextSelectCallback {
            override fun onTextSelected(str: String) {
                suggestionHolder.bind(
                    item,
                    str,
                    this@SuggestionAdapter.query,
                    queryColor
                )
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionViewHolder(binding)
    }

    /**
     * DiffUtil runs against the old list before items is replaced, and the result is dispatched
     * afterwards. A null newItems still updates the query but notifies no rows, so bound rows keep
     * their old highlight until they are rebound.
     */
    fun updateItems(newItems: List<String>?, query: String) {
        this.query = query
        val diffResult = newItems?.let {
            DiffUtil.calculateDiff(SuggestionDiffCallback(items, it))
        }
        if (newItems != null) {
            items = newItems
        }
        diffResult?.dispatchUpdatesTo(this)
    }

    inner class SuggestionViewHolder(private val binding: ItemSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, genus: String, query: String, color: Int) {
            val startSpan: Spannable = SpannableString(item)
            val lowerValue = item.lowercase(Locale.getDefault())
            val lowerQuery = query.lowercase(Locale.getDefault())
            // Example: item "Haus" with query "au" gives index 1, so characters 1 to 3 ("au") are
            // coloured; no match leaves the word plain.
            val startIndex = lowerValue.indexOf(lowerQuery, 0, false)
            if (startIndex >= 0) {
                startSpan.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + query.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            bindGenus(startSpan, genus)
            bindClick(item)
        }

        private fun bindClick(item: String) {
            itemView.setOnClickListener { onSuggestionClicked(item, it) }
        }

        private fun onSuggestionClicked(item: String, view: View?) {
            itemClickCallBack.onTextSelected(item)
        }

        /**
         * An empty genus hides tvGenus with GONE. The binding is returned, but bind ignores it.
         */
        private fun bindGenus(startSpan: Spannable, genus: String): ItemSuggestionBinding {
            if (genus.isNotEmpty() && genus != "") {
                binding.tvGenus.visibility = View.VISIBLE
                binding.tvGenus.text = genus
            } else {
                binding.tvGenus.visibility = View.GONE
            }
            binding.tvWord.text = startSpan
            return binding
        }

    }
}
