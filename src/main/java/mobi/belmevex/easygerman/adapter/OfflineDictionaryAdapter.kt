package mobi.belmevex.easygerman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.LanguageListener
import mobi.belmevex.easygerman.model.other.LanguageItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.GlobalHelperKT
import mobi.belmevex.easygerman.util.language.LanguageHelper

/** The languages that have an offline dictionary; the chosen one (or [local]) is checked, a tap picks another. */
class OfflineDictionaryAdapter(
    private val context: Context,
    private val local: String,
    private val listener: LanguageListener
) : RecyclerView.Adapter<OfflineDictionaryAdapter.ViewHolder>() {
    private val prefs = AppPreferences(context, "eup.mobi.germannews")
    private val rows = LanguageHelper.LIST_LANGUAGE.withIndex().filter { (_, row) ->
        GlobalHelperKT.isSupportDb(if (row[0].contains("-")) row[0].split("-")[1].lowercase() else row[0])
    }

    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (index, row) = rows[position]
        holder.text.text = row[1]
        holder.text.isChecked = row[0] == (prefs.getOfflineDict() ?: local)
        holder.itemView.setOnClickListener { listener.onLanguageSelected(LanguageItem(row, index)) }
    }
}
