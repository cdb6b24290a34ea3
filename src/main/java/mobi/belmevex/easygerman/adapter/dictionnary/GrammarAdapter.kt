/*
 * Shows a paged list of grammar entries in a RecyclerView. Each entry becomes a row, and one
 * load-more row with a progress bar closes the list. replaceData rebuilds every row through
 * coroutineHelper, and addData then inserts later pages ahead of that load-more row.
 * isShowLoadMore toggles the progress bar on that row. Each bind reloads a row's favorite flag
 * from WordReviewDB, and a tap records the tapped position and redraws all rows against it.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar.GrammarSimpleViewHolder
import mobi.belmevex.easygerman.database.WordReviewDB
import mobi.belmevex.easygerman.databinding.ItemGrammarSimpleBinding
import app.ui.binding.ProgressBarBinding
import app.ui.list.LoadMoreViewHolder
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.util.CoroutineHelper
import app.ui.getLayoutInflater

class GrammarAdapter(
    private val context: Context,
    private val coroutineHelper: CoroutineHelper?,
    private val textClickCallback: StringCallback?
) : BaseCommentAdapter(context) {

    /**
     * Row type codes from getItemViewType; onCreateViewHolder checks only for TYPE_LOAD_MORE, so
     * any other code gets a grammar row.
     */
    private var TYPE_SIMPLE = 0
    private val TYPE_LOAD_MORE = 7

    /**
     * Position of the last tapped row; every grammar holder receives it so it can compare it with
     * its own position.
     */
    private var prePosition: Int = 0
    private var canLoadMore: Boolean = false
    /**
     * Holds entries from the latest replaceData call only, since addData never appends here, so
     * setFavorite searches just those.
     */
    val listGrammar: MutableList<Grammar> = mutableListOf()
    /**
     * Rows on screen: an EntryData wrapping a Grammar, or an empty string for the load-more row.
     */
    private val dataList: MutableList<DataGrammar> = mutableListOf()
    var searchText: String = ""
    private var canClickable: Boolean = true

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    fun addData(grammarList: List<Grammar>) {
        // Filled in the background and moved into dataList on the main thread.
        val newRows = mutableListOf<DataGrammar>()

        // With a null coroutineHelper neither block runs, so nothing is added.
        coroutineHelper?.execute({
            grammarList.forEach { grammar ->
                newRows.add(
                    DataGrammar(
                        TYPE_SIMPLE,
                        EntryData(
                            grammar,
                            false
                        )
                    )
                )
            }
        }, {
            // New rows go ahead of the load-more row when it ends the list.
            val insertAt = if (dataList.lastOrNull()?.type == TYPE_LOAD_MORE) dataList.lastIndex else dataList.size
            // Example: with 10 grammar rows and the load-more row at index 10, insertAt is 10, so
            // 5 new rows take indices 10 to 14 and the load-more row moves to 15.
            dataList.addAll(insertAt, newRows)
            notifyItemRangeInserted(insertAt, newRows.size)
        })
    }

    fun isShowLoadMore(isShow: Boolean) {
        // Ignores unchanged values and an empty list; once replaceData has run, the last row is
        // the load-more row.
        if (isShow != canLoadMore && dataList.isNotEmpty()) {
            canLoadMore = isShow
            notifyItemChanged(dataList.lastIndex)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position].data

        if (holder is GrammarSimpleViewHolder && item is EntryData) {
            val grammar = item.value1
            if (grammar is Grammar && item.value2 is Boolean) {
                // The flag comes from WordReviewDB by title on every bind, so what is shown
                // follows the database.
                grammar.isFavorite = WordReviewDB.isFavorite(grammar.title)
                holder.bindView(grammar, {
                    // Stores this row's position, then redraws everything so each visible row
                    // rebinds with the new prePosition.
                    prePosition = position
                    notifyDataSetChanged()
                }, prePosition, position, textClickCallback)
            }
        } else if (holder is LoadMoreViewHolder) {
            holder.setProgressVisible(canLoadMore)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHolder: RecyclerView.ViewHolder

        if (viewType == TYPE_LOAD_MORE) {
            val binding = ProgressBarBinding.inflate(context.getLayoutInflater(), parent, false)
            itemHolder = LoadMoreViewHolder(binding)
        } else {
            val binding =
                ItemGrammarSimpleBinding.inflate(context.getLayoutInflater(), parent, false)
            itemHolder = GrammarSimpleViewHolder(binding)
        }

        return itemHolder
    }

    fun replaceData(grammarList: List<Grammar>) {
        canClickable = true
        coroutineHelper?.clearJob()
        listGrammar.clear()
        listGrammar.addAll(grammarList)

        // The list shows empty at once; rebuilt rows arrive later from the completion block.
        dataList.clear()
        notifyDataSetChanged()

        val newRows = mutableListOf<DataGrammar>()
        coroutineHelper?.execute({
            grammarList.forEach { grammar ->
                newRows.add(
                    DataGrammar(
                        TYPE_SIMPLE,
                        EntryData(
                            grammar,
                            false
                        )
                    )
                )
            }
            // Every rebuilt list, even an empty one, ends with exactly one load-more row, which
            // addData and isShowLoadMore depend on.
            newRows.add(DataGrammar(TYPE_LOAD_MORE, ""))
        }, {
            dataList.addAll(newRows)
            notifyDataSetChanged()
        })
    }

    fun setFavorite(word: String, favorite: Boolean) {
        for ((index, grammar) in listGrammar.withIndex()) {
            // Matches ignoring case and surrounding spaces; only the first match changes, and a
            // null title never matches.
            if (grammar.title?.lowercase()?.trim() == word.lowercase().trim()) {
                listGrammar[index].isFavorite = favorite
                break
            }
        }
        notifyDataSetChanged()
    }

    inner class EntryData(var value1: Any, var value2: Any)

    inner class DataGrammar(val type: Int, var data: Any?)
}
