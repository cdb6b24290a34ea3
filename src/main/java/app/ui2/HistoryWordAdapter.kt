/*
 * Lists history words as swipeable rows, appended through addWords or emptied by clearWords, with
 * the words list as the only source for count and binding. One ViewBinderHelper ties each row's
 * swipe layout to its word id, which lets updateSwipeState open or close every row. A tap on a
 * row's delete icon removes the word from HistoryWordDb and, on success, from the list, then
 * reports through deleteHisCallBack.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.AnswerCallback
import app.ui.binding.HistoryWordItemBinding
import com.chauthai.swipereveallayout.ViewBinderHelper
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

class HistoryWordAdapter(private val deleteHisCallBack: AnswerCallback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps open or closed swipe state keyed by the word id string, so a recycled row takes the
     * state of the word it now shows.
     */
    private val swipeHelper: ViewBinderHelper = ViewBinderHelper()
    private var words: MutableList<HistoryWord> = ArrayList()
    /**
     * Appends at the end; with 3 words and 2 new ones, rows 3 and 4 are reported inserted, while
     * from an empty list the whole set is refreshed. Empty input changes nothing.
     */
    fun addWords(listWord: List<HistoryWord>) {
        if (listWord.isEmpty()) return
        val oldSize = words.size
        words.addAll(listWord)
        if (oldSize == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, listWord.size)
        }
    }

    fun clearWords() {
        words.clear()
        notifyDataSetChanged()
    }

    fun updateSwipeState(isOpenSwipe: Boolean) {
        for (i in 0..<itemCount) {
            val word = words[i]
            if (isOpenSwipe) swipeHelper.openLayout(word.id.toString()) else swipeHelper.closeLayout(
                word.id.toString()
            )
        }
    }

    override fun getItemCount(): Int = words.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val word = words[position]
        val itemHolder: HistoryWordHolder = holder as HistoryWordHolder
        itemHolder.bind(word)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: HistoryWordItemBinding =
            HistoryWordItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
        return HistoryWordHolder(binding)
    }

    inner class HistoryWordHolder(private val binding: HistoryWordItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: HistoryWord) {
            bindItem(item)
            setupDeleteButton()
        }

        private fun setupDeleteButton() {
            binding.ivDeleteHistory.setThrottledClickListener {
                deleteWord(getBindingAdapterPosition())
            }
        }

        private fun bindItem(word: HistoryWord) {
            binding.tvWord.setText(word.word)
            binding.tvDate.setText(word.date)
            swipeHelper.bind(binding.swipeLayout, word.id.toString())
        }

        /**
         * The position is read at tap time and range-checked, since the row may already be gone.
         * The list changes only when the database delete succeeds; deleting row 1 of 5 removes it
         * and rebinds rows 1 to 3, which moved up. The callback gets the outcome and the word text
         * either way.
         */
        private fun deleteWord(position: Int) {
            if (position < 0 || position >= words.size) return
            val word = words[position]
            val success = HistoryWordDb.deleteHistoryWord(word)
            if (success) {
                words.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, words.size - position)
                deleteHisCallBack?.invoke(true, word.word)
            } else {
                deleteHisCallBack?.invoke(false, word.word)
            }
        }
    }
}
