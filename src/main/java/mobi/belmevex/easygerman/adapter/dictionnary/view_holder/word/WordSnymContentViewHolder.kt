/*
 * Binds one row of synonym or word-family text. A hidden row is shrunk to zero height instead of
 * being removed, so the adapter's item positions stay the same whether the label row has the group
 * open or closed.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.ViewGroup
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordMeanBinding
import mobi.belmevex.easygerman.listener.StringCallback

/** One line of synonyms (isSynonym true) or of a word family under its label row; the label toggles isShow. */
class WordSnymContentViewHolder(private val binding: ItemWordMeanBinding) : BaseViewHolder(binding.root) {

    fun bindView(snymContent: SnymContent, textClickCallback: StringCallback?, forceHidden: Boolean = false) {
        itemView.layoutParams = itemView.layoutParams.apply {
            height = if (forceHidden || !snymContent.isShow) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // A hidden row returns before any text is set, so it keeps whatever it last showed.
        if (forceHidden || !snymContent.isShow) return
        binding.tvLabelMean.isActivated = snymContent.isSynonym == true
        binding.tvMeanExplain.text = snymContent.text
        setSelectable(binding.tvMeanExplain, textClickCallback)
    }

    class SnymContent(val text: CharSequence, val isSynonym: Boolean?, var isShow: Boolean)
}
