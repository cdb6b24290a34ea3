/*
 * Lists the languages of LanguageHelper.LIST_LANGUAGE as single-choice rows. rows pairs each
 * language row with its index in the full list, so a filter keeps the original index. Binding
 * shows column 1 as the name and checks whichever row isChecked picks. A tap sends the row and
 * that index to the listener. Subclasses may replace rows or isChecked.
 */
package mobi.belmevex.easygerman.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.LanguageListener
import mobi.belmevex.easygerman.model.other.LanguageItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.language.LanguageHelper

/** Every language, those whose name contains the filter text; the current one is checked, a tap picks one. */
open class LanguageAdapter(
    private val context: Context,
    private val listener: LanguageListener?
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    protected val prefs = AppPreferences(context, "eup.mobi.germannews")
    protected var rows = LanguageHelper.LIST_LANGUAGE.withIndex().toList()

    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        // The match ignores case and uses the trimmed text; an empty filter keeps every language.
        rows = LanguageHelper.LIST_LANGUAGE.withIndex().filter { it.value[1].contains(text.trim(), true) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // index is the position in the full list, not in rows: when a filter leaves a single row,
        // position 0 may carry index 5.
        val (index, row) = rows[position]
        holder.text.text = row[1]
        holder.text.isChecked = isChecked(index, row)
        holder.itemView.setOnClickListener { listener?.onLanguageSelected(LanguageItem(row, index)) }
    }

    /** The row of the current language is checked. */
    protected open fun isChecked(index: Int, row: Array<String>) = index == prefs.getCurrentLanguagePosition()
}
