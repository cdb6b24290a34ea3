/*
 * Binds one statistics row of up to three cells. If no entry holds text, the cell texts are
 * cleared. Otherwise the list size decides which cells and the bottom divider are visible, and
 * each cell is filled from its index as HTML with span tags turned into underline tags.
 */
package app.grammar.holders

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.StatsRowBinding

class ListCellTableHolder(private val binding: StatsRowBinding) : BaseViewHolder(binding.root) {
    private var allEmpty = true

    private fun setCellText(list: List<*>, view: TextView, index: Int) {
        view.text = list.getOrNull(index)?.toString()?.replace("<span>", "<u>")
            ?.replace("</span>", "</u>")?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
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

        // Every visibility is set on each call, so a reused holder never keeps an earlier row's
        // layout. For example, size 2 shows cells one and two and hides cell three and the bottom
        // divider.
        binding.tvTableContent2.visibility = if (content.size < 2) View.GONE else View.VISIBLE
        binding.tvTableContent3.visibility = if (content.size < 3) View.GONE else View.VISIBLE
        binding.dividerBottom.visibility = if (content.size < 3) View.GONE else View.VISIBLE

        setCellText(content, binding.tvTableContent1, 0)
        setCellText(content, binding.tvTableContent2, 1)
        setCellText(content, binding.tvTableContent3, 2)
    }
}
