package mobi.belmevex.easygerman.util.language

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobi.belmevex.easygerman.model.offline_dictionary.Word

/** Text helpers of the dictionary search: query cleaning, matching and highlighting. */
object HskStringHelper {
    private val vietnamese = Regex("[àáạảãâầấậẩẫăằắặẳẵèéẹẻẽêềếệểễìíịỉĩòóọỏõôồốộổỗơờớợởỡùúụủũưừứựửữỳýỵỷỹđ]")

    /** Drops the characters that would break a query: quotes, backslashes and FTS operators. */
    @JvmStatic
    fun replaceEscapeCharacter(text: String): String = text.replace(Regex("[\\\\\"'*^]"), "")

    /** Doubles single quotes so the text can stand inside an SQL string literal. */
    @JvmStatic
    fun escapeStringToQuery(text: String): String = text.replace("'", "''")

    @JvmStatic
    fun toNormalLowerText(text: String): String = text.trim().lowercase(Locale.ROOT)

    @JvmStatic
    fun containVietnamese(text: String?): Boolean = text != null && vietnamese.containsMatchIn(text.lowercase(Locale.ROOT))

    @JvmStatic
    fun isMatch(word: String?, keyword: String?): Boolean =
        word != null && keyword != null && toNormalLowerText(word) == toNormalLowerText(keyword)

    /** True when one of the words is the search text itself. */
    @JvmStatic
    fun matchWord(searchText: String, words: List<Word>): Boolean = words.any { isMatch(it.word, searchText) }

    /** Colours every case-insensitive occurrence of [search] in [text]. */
    @JvmStatic
    fun highlight(text: CharSequence?, search: String?, color: Int): Spanned {
        val spannable = SpannableString(text ?: "")
        if (search.isNullOrBlank()) return spannable
        val lower = spannable.toString().lowercase(Locale.ROOT)
        val key = search.trim().lowercase(Locale.ROOT)
        var start = lower.indexOf(key)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = lower.indexOf(key, start + key.length)
        }
        return spannable
    }

    /** The text with the search highlighted; its words are made tappable by the view's setSelectable. */
    @JvmStatic
    fun hightLightClickable(text: String?, search: String?, color: Int): Spanned = highlight(text, search, color)

    @JvmStatic
    fun highLightClickableHtml(html: String?, prefix: String?, search: String?, color: Int): Spanned =
        highlight(HtmlCompat.fromHtml((prefix ?: "") + (html ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY), search, color)

    /** "word [pronunciation]", the word highlighted; [bracket] false leaves the brackets out. */
    @JvmStatic
    fun addPinyin(word: String, pronounce: String, search: String?, color: Int, bracket: Boolean): Spanned =
        highlight(if (bracket) "$word [$pronounce]" else "$word $pronounce", search, color)

    @JvmStatic
    fun getColorHexa(context: Context, colorRes: Int): String =
        String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, colorRes))

    @JvmStatic
    fun replaceLtGt(text: String?): String = (text ?: "").replace("&lt;", "<").replace("&gt;", ">")

    /** The file name a downloaded file is kept under: the last path segment of its URL. */
    @JvmStatic
    fun convertOfflinePathByUrl(url: String): String = url.substringAfterLast('/').substringBefore('?')

    @JvmStatic
    fun timeToDate(timeMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
