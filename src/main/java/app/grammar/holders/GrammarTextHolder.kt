/*
 * Shows one grammar paragraph as a bullet point. Span tags become underline tags and the text is
 * parsed as HTML. Links in the text are made clickable through LinkMovementMethod, and text
 * selection is enabled with the given callback, which may be null.
 */
package app.grammar.holders

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.base.BaseViewHolder
import app.ui.binding.GrammarTextBinding

class GrammarTextHolder(private val binding: GrammarTextBinding) : BaseViewHolder(binding.root) {
    fun setContent(content: String, callback: TextSelectCallback?) {
        binding.tvGrammarContent.text = content
            .replace("<span>", "<u>")
            .replace("</span>", "</u>")
            .let { HtmlCompat.fromHtml("• $it", HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.tvGrammarContent.movementMethod = LinkMovementMethod()
        enableTextSelect(binding.tvGrammarContent, callback)
    }
}
