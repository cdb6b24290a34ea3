/*
 * Binds one word-family or tense row of the dictionary list. The row collapses to zero height when
 * the caller forces it hidden or when its own isShow flag is false. Otherwise it shows a bold kind
 * label and an explanation text, and both are passed to setSelectable with the caller's callback.
 * Whether color is set decides which indicator and label drawables are used. WordFamily holds the
 * row data, and its isShow and color fields are mutable.
 */
package mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseViewHolder
import mobi.belmevex.easygerman.databinding.ItemWordFamilyContentBinding
import mobi.belmevex.easygerman.listener.StringCallback

class WordFamilyContentViewHolder(private val binding: ItemWordFamilyContentBinding) :
    BaseViewHolder(binding.root) {
    private val tvMeanExplain: TextView = binding.tvMeanExplain
    private val tvLabelMean: TextView = binding.tvLabelMean
    private val tvFamilyKind: TextView = binding.tvFamilyKind
    private val viewCircleLabel: View = binding.viewCircleLabel

    fun bindView(
        wordFamily: WordFamily,
        textClickCallback: StringCallback?,
        forceHidden: Boolean = false,
    ) {
        // Height is reset on every bind because view holders are reused: a row that was collapsed
        // before must get WRAP_CONTENT back, or it stays invisible.
        val param = itemView.layoutParams
        param.height = if (forceHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = param

        if (forceHidden) return

        // This edits the same params object in place. For example, with forceHidden false and
        // isShow false, the height goes WRAP_CONTENT and then 0.
        itemView.layoutParams.height =
            if (wordFamily.isShow) ViewGroup.LayoutParams.WRAP_CONTENT else 0

        if (!wordFamily.isShow) return

        // An empty color counts as "no color" here, but the label background below checks only for
        // null. With color "", the circle uses the word-family drawable and the label uses the
        // tense background.
        viewCircleLabel.setBackgroundResource(
            if (wordFamily.color.isNullOrEmpty()) R.drawable.ic_circle_indicator_word_family
            else R.drawable.ic_circle_indicator_tense
        )

        // familyKind is wrapped in bold tags and parsed as HTML, so any markup inside it is
        // interpreted too.
        tvFamilyKind.text = HtmlCompat.fromHtml(
            "<b>" + wordFamily.familyKind + "</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        tvLabelMean.setBackgroundResource(
            if (wordFamily.color == null) R.drawable.bg_word_family_content
            else R.drawable.bg_tense_content
        )
        tvMeanExplain.text = wordFamily.text
        setSelectable(tvMeanExplain, textClickCallback)
        setSelectable(tvFamilyKind, textClickCallback)
    }

    class WordFamily(
        val text: Spanned,
        val familyKind: String,
        var isShow: Boolean,
        var color: String? = null
    )
}
