/*
 * Flattens one Grammar into RecyclerView rows: prose text, list items, table lines with one
 * closing row per table, and a final footer. The rows are built once, from init, following the
 * order of contentsResults. Each row's type picks its view holder. Only content, list and table
 * rows receive data in onBindViewHolder; footer and closing rows are just inflated.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar.ContentGrammarViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar.GrammarListViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar.GrammarTableLastLineViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar.GrammarTableViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordFooterViewHolder
import mobi.belmevex.easygerman.databinding.ItemContentGrammarBinding
import mobi.belmevex.easygerman.databinding.ItemGrammarListBinding
import mobi.belmevex.easygerman.databinding.ItemGrammarTableBinding
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import app.ui.getLayoutInflater

class GrammarDetailAdapter(
    var grammar: Grammar, val textClickCallback: StringCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCreateViewHolder treats any code it does not name, including TYPE_GRAMMAR_TABLE_LAST_LINE,
     * as a table-closing row.
     */
    private val TYPE_GRAMMAR_CONTENT = 2
    private val TYPE_GRAMMAR_LIST = 3
    private val TYPE_GRAMMAR_TABLE = 4
    private val TYPE_GRAMMAR_FOOTER = 5
    private val TYPE_GRAMMAR_TABLE_LAST_LINE = 6
    /**
     * Rows in display order; data is a String, a table line, an Int or the Grammar, depending on
     * type.
     */
    private val dataList: MutableList<DataGrammar> = mutableListOf()

    init {
        initGrammarContent()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initGrammarContent() {
        // With no contents, only the footer row is added.
        if (!grammar.contentsResults.isNullOrEmpty()) {
            grammar.contentsResults?.forEach { content ->
                if (!content.grammarString.isNullOrEmpty()) {
                    dataList.add(
                        DataGrammar(
                            TYPE_GRAMMAR_CONTENT, content.grammarString!!
                        )
                    )
                }

                if (!content.grammarList.isNullOrEmpty()) {
                    for (gList in content.grammarList!!) {
                        dataList.add(
                            DataGrammar(
                                TYPE_GRAMMAR_LIST, gList
                            )
                        )
                    }
                }

                // The closing row stores dataList.size read before it is added, which is its own
                // index: with 4 rows before a 3-line table, the lines take 4 to 6 and the closing
                // row holds 7 at index 7.
                if (!content.grammarTable.isNullOrEmpty()) {
                    // Each grammarTable element is one table line; it is bound only if it turns
                    // out to be a MutableList.
                    for (gList in content.grammarTable!!) {
                        dataList.add(
                            DataGrammar(
                                TYPE_GRAMMAR_TABLE, gList
                            )
                        )
                    }
                    // Closing row of the table, holding the list size at that point
                    dataList.add(
                        DataGrammar(
                            TYPE_GRAMMAR_TABLE_LAST_LINE, dataList.size
                        )
                    )
                }
            }
        }

        // The footer row, carrying the whole Grammar, always comes last.
        dataList.add(DataGrammar(TYPE_GRAMMAR_FOOTER, grammar))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position].data

        // Content and list rows both carry a String, so the holder's class decides which bindView
        // runs.
        if (holder is ContentGrammarViewHolder && data is String) {
            holder.bindView(data, textClickCallback)
        } else if (holder is GrammarListViewHolder && data is String) {
            holder.bindView(data)
        } else if (holder is GrammarTableViewHolder && data is MutableList<*>) {
            // The element type is not checked at runtime; the holder receives the line as a
            // MutableList of String.
            holder.bindView(data as MutableList<String>)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHolder: RecyclerView.ViewHolder

        if (viewType == TYPE_GRAMMAR_CONTENT) {
            val binding = ItemContentGrammarBinding.inflate(
                parent.context.getLayoutInflater(), parent, false
            )
            itemHolder = ContentGrammarViewHolder(binding)
        } else if (viewType == TYPE_GRAMMAR_LIST) {
            val binding = ItemGrammarListBinding.inflate(
                parent.context.getLayoutInflater(), parent, false
            )
            itemHolder = GrammarListViewHolder(binding)
        } else if (viewType == TYPE_GRAMMAR_TABLE) {
            val binding = ItemGrammarTableBinding.inflate(
                parent.context.getLayoutInflater(), parent, false
            )
            itemHolder = GrammarTableViewHolder(binding)
        } else if (viewType == TYPE_GRAMMAR_FOOTER) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_word_footer, parent, false)
            itemHolder = WordFooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_grammar_table_last_line, parent, false)
            itemHolder = GrammarTableLastLineViewHolder(view)
        }

        return itemHolder
    }

    inner class DataGrammar(val type: Int, var data: Any?)
}
