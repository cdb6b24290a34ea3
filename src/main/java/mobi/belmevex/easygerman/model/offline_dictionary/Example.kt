/*
 * Holds one dictionary example sentence with its meaning and pronunciation, plus Spanned copies
 * that convertSpannable builds with the search term highlighted.
 */
package mobi.belmevex.easygerman.model.offline_dictionary

import android.text.Spanned
import mobi.belmevex.easygerman.listener.StringCallback
import app.language.HtmlText

class Example (
    val id: Int,
    var e: String?,
    var m: String?,
    val p: String?,
    private var isEnvi: Boolean
){
    /**
     * Builds an example that has no database id: it uses -1 and sets isEnvi to true.
     */
    constructor(
        example: String,
        mean: String,
        pronounce: String
    ) : this(-1, example, mean, pronounce, true)

    @Transient var eSpanned: Spanned? = null
    @Transient var mSpanned: Spanned? = null
    @Transient var pSpanned: Spanned? = null

    fun convertSpannable(
        searchText: String,
        stringCallback: StringCallback?,
        color: Int
    )
    {
        eSpanned = HtmlText.highlight(e ?: "", searchText, color)
        pSpanned = HtmlText.highlightSpanned(HtmlText.fromHtml(p ?: ""), searchText, color)
        mSpanned = HtmlText.highlight(m ?: "", searchText, color)
    }

    fun getContent(): String {
        // Removes every tag with a non-greedy match, so "<b>Haus</b> ist" becomes "Haus ist". A
        // null e gives an empty string.
        return e?.replace("<.*?>".toRegex(), "") ?: ""
    }

    fun isEnvi(): Boolean {
        return isEnvi
    }

    fun setEnvi(envi: Boolean) {
        isEnvi = envi
    }
}
