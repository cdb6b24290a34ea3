/*
 * Fills a three-column table row from a list. The second and third columns, each with its divider,
 * are shown only when the list has that many entries. Each cell text is parsed as HTML after span
 * tags become underline tags.
 */
package app.grammar.holders

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.StatsTableBinding

class TableLayoutHolder(private val binding: StatsTableBinding) : BaseViewHolder(binding.root) {

    private var allEmpty = true
    private fun setCellText(view: TextView, list: List<*>, index: Int) {
         view.text = list.getOrNull(index)?.toString()
            ?.replace("<span>", "<u>")
            ?.replace("</span>", "</u>")
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
    }

    fun setContent(content: List<*>) {
        allEmpty = content.none { it is String && it.isNotEmpty() }
        // A list with no non-empty string returns before any view is touched. The views keep their
        // current texts and visibilities.
        if (allEmpty) return

        // For example, size 2 shows column two and its divider but hides column three and divider
        // three.
        binding.tvTableContent2.visibility = if (content.size < 2) View.GONE else View.VISIBLE
        binding.divider2.visibility = if (content.size < 2) View.GONE else View.VISIBLE
        binding.tvTableContent3.visibility = if (content.size < 3) View.GONE else View.VISIBLE
        binding.divider3.visibility = if (content.size < 3) View.GONE else View.VISIBLE

        setCellText(binding.tvTableContent1, content,0)
        setCellText(binding.tvTableContent2, content,1)
        setCellText(binding.tvTableContent3, content,2)
    }
}
