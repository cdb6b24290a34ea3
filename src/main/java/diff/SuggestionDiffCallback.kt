/*
 * Tells DiffUtil how two suggestion lists differ by comparing the strings at each pair of
 * positions. Identity and content use the same test, so an edited string counts as a removal plus
 * an insertion.
 */
package diff

import androidx.recyclerview.widget.DiffUtil

/** Suggestions are plain strings: the same text is the same row. */
class SuggestionDiffCallback(private val oldItems: List<String>, private val newItems: List<String>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)
}
