/*
 * Binds one table row of up to three cells from a list: setContent first checks whether any entry
 * holds text, then uses the list size to choose which cells and which divider are visible, and
 * setCellText fills each cell. Entries past the third are ignored.
 */
package app.grammar.holders

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.HeaderRowBinding

class CellTableHolder(private val binding: HeaderRowBinding) : BaseViewHolder(binding.root) {
    private var allEmpty = true

    /**
     * Uses getOrNull, so an index past the end gives an empty cell instead of an exception.
     * Non-string entries go through toString, and span tags become underline tags before HTML
     * parsing.
     */
    private fun setCellText(view: TextView, list: List<*>, index: Int) {
        view.text = list.getOrNull(index)?.toString()
            ?.replace("<span>", "<u>")
            ?.replace("</span>", "</u>")
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
    }

    fun setContent(content: List<*>) {
        // If no entry is a non-empty string, the row clears its cell texts and returns.
        allEmpty = content.none { it is String && it.isNotEmpty() }
        if (allEmpty) {
            binding.tvTableContent1.text = ""
            binding.tvTableContent2.text = ""
            binding.tvTableContent3.text = ""
            return
        }

        // All cells are shown first; sizes 1 and 2 then hide the unused ones.
        binding.tvTableContent2.visibility = View.VISIBLE
        binding.tvTableContent3.visibility = View.VISIBLE
        binding.secondDivider.visibility = View.VISIBLE
        // Sizes of three or more match no branch and keep all three cells visible. For example,
        // size 2 hides only the third cell and the second divider.
        when (content.size) {
            1 -> {
                binding.tvTableContent2.visibility = View.GONE
                binding.tvTableContent3.visibility = View.GONE
                binding.secondDivider.visibility = View.GONE
            }
            2 -> {
                binding.tvTableContent3.visibility = View.GONE
                binding.secondDivider.visibility = View.GONE
            }
        }

        setCellText(binding.tvTableContent1, content, 0)
        setCellText(binding.tvTableContent2, content, 1)
        setCellText(binding.tvTableContent3, content, 2)

    }
}
