/*
 * Renders one grammar content line as bulleted HTML, with span tags turned into underline tags so
 * that marked words show underlined, and makes the text react to link taps and selection.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar

import android.text.method.LinkMovementMethod

import androidx.core.text.HtmlCompat

import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemContentGrammarBinding
import mobi.belmevex.easygerman.listener.StringCallback

class ContentGrammarViewHolder(private val binding: ItemContentGrammarBinding)
    : BaseViewHolder(binding.root) {

    fun bindView(content: String, textClickCallback: StringCallback?) {

        binding.tvGrammarContent.text = HtmlCompat.fromHtml(
            "\u2022 ".plus(content.replace("<span>", "<u>").replace("</span>", "</u>")),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // LinkMovementMethod is what lets links inside the parsed HTML receive taps.
        binding.tvGrammarContent.movementMethod = LinkMovementMethod()
        setSelectable(binding.tvGrammarContent, textClickCallback)
    }
}
