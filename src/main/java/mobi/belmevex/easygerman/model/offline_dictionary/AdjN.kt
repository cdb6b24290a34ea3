/*
 * Holds up to three optional word entries that Gson reads from the keys gt, sn and si, and renders
 * them as colored HTML for display. Each entry is a word w with an optional note p. Each nested
 * class builds its own HTML fragment, and the outer getContent joins those fragments and turns the
 * result into a Spanned.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

import android.content.Context
import app.language.HtmlText
import app.ui.toSpannedHtml
import com.google.gson.annotations.SerializedName
import mobi.belmevex.easygerman.R

data class AdjN(
    @SerializedName("gt") val gt: Gt?,
    @SerializedName("sn") val sn: Sn?,
    @SerializedName("si") val si: Si?
) {

    data class Gt(
        @SerializedName("w") val w: String,
        @SerializedName("p") val p: String?,
    ) {
        /**
         * Wraps w in a font tag colored with highlight_color. When p is non-empty it adds a space
         * and [p] in the same color, so w="groß" with p="adj" shows the word followed by " [adj]".
         */
        fun getContent(context: Context): String {
            val colorHighlight = HtmlText.colorOf(context, R.color.highlight_color)
            val note = if (p.isNullOrEmpty()) ""
            else " <font color=\"${HtmlText.colorOf(context, R.color.highlight_color)}\">[${p}]</font>"

            return "<font color =\"$colorHighlight\">$w</font>$note"
        }
    }

    data class Sn(
        @SerializedName("w") val w: String,
        @SerializedName("p") val p: String?,
    ){
        fun getContent(context: Context): String {
            val colorHighlight = HtmlText.colorOf(context, R.color.highlight_color)
            val note = if (p.isNullOrEmpty()) ""
            else " <font color=\"${HtmlText.colorOf(context, R.color.highlight_color)}\">[${p}]</font>"

            return "<font color =\"$colorHighlight\">$w</font>$note"
        }
    }

    data class Si(
        @SerializedName("w") val w: String,
        @SerializedName("p") val p: String?
    ){
        fun getContent(context: Context): String {
            val colorHighlight = HtmlText.colorOf(context, R.color.highlight_color)
            val note = if (p.isNullOrEmpty()) ""
            else " <font color=\"${HtmlText.colorOf(context, R.color.highlight_color)}\">[${p}]</font>"

            return "<font color =\"$colorHighlight\">$w</font>$note"
        }
    }

    /**
     * Joins the gt and sn fragments in that order and puts <br> between them only when gt produced
     * text, so with gt null the output starts directly with sn; si is not added. An empty result
     * still goes through toSpannedHtml.
     */
    fun getContent(context: Context): CharSequence {
        var html = ""

        if (gt != null) {
            html += gt.getContent(context)
        }

        if (sn != null) {
            val br = if (html.isNotEmpty()) "<br>" else ""
            html += "$br${sn.getContent(context)}"
        }

        return html.toSpannedHtml()
    }
}
