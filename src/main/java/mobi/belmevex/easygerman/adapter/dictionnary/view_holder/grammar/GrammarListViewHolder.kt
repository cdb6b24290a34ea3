/*
 * Shows one grammar list entry as bulleted HTML, with span tags rewritten to underline tags before
 * parsing; unlike the content holder, it sets no link handling or selection.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.grammar

import androidx.core.text.HtmlCompat

import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemGrammarListBinding

class GrammarListViewHolder(private val binding: ItemGrammarListBinding) :
    BaseViewHolder(binding.root) {

    fun bindView(content: String) {
        binding.tvGrammarListContent.text = HtmlCompat.fromHtml(
            "\u2022 ".plus(content.replace("<span>", "<u>").replace("</span>", "</u>")),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
