/*
 * Binds one meaning row of a dictionary word. The row collapses to zero height when the caller
 * forces it hidden; otherwise its height follows the meaning's isShow flag. The meaning text is
 * set and passed to setSelectable with the caller's callback. Unlike the word-family row, the text
 * is still bound when isShow is false.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word

class WordMeanViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val tvMeanExplain: TextView = itemView.findViewById(R.id.tv_mean_explain)
    private val tvLabelMean: TextView = itemView.findViewById(R.id.tvLabelMean)
    private var searchText: String = ""

    private fun setMeanExplain(meanExplain: Word.Mean, searchText: String) {
        tvMeanExplain.text = meanExplain.meanSetter
    }

    fun bindView(
        meanExplain: Word.Mean,
        searchText: String,
        hasField: Boolean,
        textSelectCallback: StringCallback?,
        forceHidden: Boolean = false
    ) {
        val param = itemView.layoutParams
        param.height = if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = param

        if (forceHidden) return

        itemView.layoutParams.height =
            if (meanExplain.isShow) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        this.searchText = searchText
        // The label's activated state shows whether the meaning has a field.
        tvLabelMean.isActivated = hasField
        setMeanExplain(meanExplain, searchText)
        setSelectable(tvMeanExplain, textSelectCallback)
    }
}
