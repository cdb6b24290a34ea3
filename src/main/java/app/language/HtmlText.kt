package app.language

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The app's text helpers: HTML to text, coloured search hits, colour strings for <font> tags,
 * asset files, e-mail checks, lyric and exam times, file names.
 */
object HtmlText {

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The HTML [text] with every occurrence of [query] (any case) in bold and [color]. */
    @JvmStatic
    fun highlight(text: String, query: String?, color: Int): Spanned = highlightSpanned(fromHtml(text), query, color)

    /** [text] with every occurrence of [query] (any case) in bold and [color]. */
    @JvmStatic
    fun highlightSpanned(text: Spanned, query: String?, color: Int): Spanned {
        val result = SpannableString(text)
        val needle = query?.trim()?.lowercase(Locale.ROOT)
        if (needle.isNullOrEmpty()) return result
        val haystack = result.toString().lowercase(Locale.ROOT)
        var start = haystack.indexOf(needle)
        while (start >= 0) {
            val end = start + needle.length
            result.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = haystack.indexOf(needle, end)
        }
        return result
    }

    /** A phonetic transcription between slashes, as dictionaries print it: "/ˈhalo/". */
    @JvmStatic
    fun formatPhonetic(phonetic: String): Spanned {
        val p = phonetic.trim().trim('/', '[', ']')
        return fromHtml("/$p/")
    }

    /** The colour resource as "#RRGGBB", for <font color> in HTML text. */
    @JvmStatic
    fun colorOf(context: Context, colorRes: Int): String =
        String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, colorRes))

    /** The same words once markup, punctuation and case are set aside. */
    @JvmStatic
    fun equalsIgnoreMarkup(a: String?, b: String?): Boolean {
        if (a == null || b == null) return false
        return plain(a) == plain(b)
    }

    private fun plain(s: String): String =
        fromHtml(s).toString().trim().trim { !it.isLetterOrDigit() }.lowercase(Locale.ROOT)

    /** True for text with no letter or digit in it, such as "..." or "-". */
    @JvmStatic
    fun isPlaceholder(content: String): Boolean = content.none { it.isLetterOrDigit() }

    /** Whether [word] is the searched [query], in any case. */
    @JvmStatic
    fun matches(word: String?, query: String?): Boolean =
        word != null && query != null && word.trim().equals(query.trim(), ignoreCase = true)

    /** Whether one of [words] is exactly [text]. */
    @JvmStatic
    fun matchesExact(text: String, words: List<Word>): Boolean = words.any { matches(it.word, text) }

    /** Whether one of [words] starts with [text]. */
    @JvmStatic
    fun matchesPartial(text: String, words: List<Word>): Boolean =
        words.any { it.word.trim().startsWith(text.trim(), ignoreCase = true) }

    /**
     * True for a query that is not German: it has a letter outside the German alphabet (e.g. a
     * Vietnamese or Chinese character), so it is looked up from the user's language to German.
     */
    @JvmStatic
    fun isSpecial(text: String): Boolean = text.any { it.isLetter() && !isGermanLetter(it) }

    private fun isGermanLetter(c: Char): Boolean =
        c in 'a'..'z' || c in 'A'..'Z' || c in "äöüÄÖÜß"

    /** Milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val total = (millis.coerceAtLeast(0L)) / 1000
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.ROOT, "%02d:%02d", m, s)
    }

    /** The last path segment of [url], without its query: the name a download is saved under. */
    @JvmStatic
    fun fileNameFromUrl(url: String): String = url.substringBefore('?').substringAfterLast('/')


    /** The whole asset file at [path] as UTF-8 text. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun readAsset(context: Context, path: String): String =
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }

    /** The plain text of [html]. */
    @JvmStatic
    fun html2String(html: String?): String = fromHtml(html ?: "").toString()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** [text] with Windows line ends made plain and outer blanks cut, as a password or title is kept. */
    @JvmStatic
    fun normalize(text: String?): String = (text ?: "").replace("\r\n", "\n").trim()

    /**
     * A lyric time ("mm:ss", "hh:mm:ss", with optional ".fff" or ",fff") in milliseconds; 0 when it
     * cannot be read.
     */
    @JvmStatic
    fun toMillis(time: String?): Int {
        val t = time?.trim()?.replace(',', '.') ?: return 0
        if (t.isEmpty()) return 0
        return try {
            var seconds = 0.0
            for (part in t.split(':')) seconds = seconds * 60 + part.toDouble()
            (seconds * 1000).toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * A translation's content by sentence index: a JSON array (index = position) or a JSON object
     * with numeric keys. Unreadable content gives an empty map.
     */
    @JvmStatic
    fun toIndexedMap(content: String?): HashMap<Int, String> {
        val map = HashMap<Int, String>()
        val c = content?.trim() ?: return map
        try {
            if (c.startsWith("[")) {
                val array = JSONArray(c)
                for (i in 0 until array.length()) map[i] = array.optString(i)
            } else if (c.startsWith("{")) {
                val obj = JSONObject(c)
                for (key in obj.keys()) key.toIntOrNull()?.let { map[it] = obj.optString(key) }
            }
        } catch (e: org.json.JSONException) {
            map.clear()
        }
        return map
    }

    /** [fullText] with [linkText] (first match, any case) made a link that runs [onClick]. */
    @JvmStatic
    fun createClickableSpan(fullText: String, linkText: String, onClick: () -> Unit): SpannableString {
        val result = SpannableString(fullText)
        val index = fullText.lowercase(Locale.ROOT).indexOf(linkText.lowercase(Locale.ROOT))
        if (index >= 0) {
            result.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, index, index + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
