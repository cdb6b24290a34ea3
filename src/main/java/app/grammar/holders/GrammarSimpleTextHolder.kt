/*
 * Shows one text line as a bullet point, with span tags turned into underline tags and the result
 * parsed as HTML.
 */
package app.grammar.holders

import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.GrammarSimpleTextBinding

class GrammarSimpleTextHolder(private val binding: GrammarSimpleTextBinding) :
    BaseViewHolder(binding.root) {
    fun setContent(content: String) {
        binding.contentText.text = content
            .replace("<span>", "<u>")
            .replace("</span>", "</u>")
            .let { HtmlCompat.fromHtml("• $it", HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
