/*
 * Fills a dictionary row for an AdjN entry with two HTML-rendered text blocks, each shown only
 * when its source value is non-null.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordAdjnBinding
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.util.exts.toHtml
import androidx.core.view.isVisible

class AdjNViewHolder(private val binding: ItemWordAdjnBinding) : BaseViewHolder(binding.root) {

    fun bindView(adjN: AdjN) {
        binding.tvContent1.text = adjN.gt?.getContent(context)?.toHtml()
        // Visibility follows the source object, not the text, so a non-null value whose content
        // renders empty still shows its block.
        binding.constraintContent1.isVisible = adjN.gt != null

        binding.tvContent2.text = adjN.sn?.getContent(context)?.toHtml()
        binding.constraintContent2.isVisible = adjN.sn != null
    }
}
