/*
 * Holds the word's correct pieces, whose count sets the number of slots, and the player's answer
 * as (tile index, piece) pairs packed from slot 0. addChar inserts an answer, removeChar takes one
 * out, and every change redraws the whole row. With setShowResult on, all slots turn green or red
 * together according to isCorrect, and taps on slots are ignored.
 */
package answer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSortWordBinding
import mobi.belmevex.easygerman.R

/**
 * The answer row of the sort game: one slot per piece of the word, filled in the order the pieces
 * are picked. Tapping a filled slot hands back (the piece's tile index, the slot).
 */
class SortAnswerAdapter(
    private val context: Context,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<SortAnswerAdapter.SlotHolder>() {
    /**
     * Pieces in their right order; the size of this list is the slot count.
     */
    private var pieces: List<Pair<Int, String>> = listOf()
    /**
     * Packed from slot 0: removing an answer shifts the later ones one slot left, so slot i always
     * holds the i-th answer.
     */
    private val answers = ArrayList<Pair<Int, String>>()
    private var showResult = false

    class SlotHolder(val binding: ItemSortWordBinding) : RecyclerView.ViewHolder(binding.root)

    /** The word's pieces in their right order; the answer starts empty. */
    fun setData(list: List<Pair<Int, String>>) {
        pieces = list
        clearAnswers()
    }

    fun addChar(slot: Int, char: String, tileIndex: Int) {
        // The slot is clamped into 0..answers.size so an insert never leaves a gap: with 2
        // answers, slot 5 appends at 2 and slot -1 inserts at 0.
        answers.add(slot.coerceIn(0, answers.size), Pair(tileIndex, char))
        notifyDataSetChanged()
    }

    fun removeChar(slot: Int) {
        // An out-of-range slot removes nothing, but all rows are still redrawn.
        if (slot in answers.indices) answers.removeAt(slot)
        notifyDataSetChanged()
    }

    fun clearAnswers() {
        answers.clear()
        notifyDataSetChanged()
    }

    fun setShowResult(show: Boolean) {
        showResult = show
        notifyDataSetChanged()
    }

    fun isCorrect(): Boolean =
        answers.size == pieces.size && answers.joinToString("") { it.second } == pieces.joinToString("") { it.second }

    override fun getItemCount(): Int = pieces.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlotHolder(ItemSortWordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val answer = answers.getOrNull(position)
        holder.binding.tvWord.text = answer?.second ?: ""
        // With no result shown, slots use the primary colour; with the result shown, every slot
        // gets the same colour.
        val color = if (!showResult) R.color.colorPrimary else if (isCorrect()) R.color.green else R.color.color_red
        holder.binding.tvWord.setBackgroundColor(ContextCompat.getColor(context, color))
        holder.binding.tvWord.setOnClickListener {
            val slot = holder.bindingAdapterPosition
            // Empty slots past the last answer do nothing; a filled slot hands back the tile index
            // that addChar stored with it.
            if (!showResult && slot in answers.indices) onItemClick(answers[slot].first, slot)
        }
    }
}
