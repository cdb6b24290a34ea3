package mobi.belmevex.easygerman.util.language

import android.content.Context
import app.language.LanguageCatalog
import app.language.LocaleTags
import mobi.belmevex.easygerman.model.other.LanguageItem
import java.util.Locale

/** The language table behind the stored "positionLanguage" row. */
object LanguageHelper {
    /** The rows the onboarding (SelectLanguageFragment) stores for its languages. */
    private val ONBOARDING_ROWS = mapOf(84 to "de", 19 to "vi", 13 to "zh-CN", 14 to "hi", 41 to "ja", 46 to "ko",
        24 to "es", 37 to "fr", 79 to "pt", 72 to "ru", 62 to "id", 81 to "fil", 65 to "th")

    /**
     * One row per language of [LanguageCatalog]: the onboarding's languages at their rows, the
     * others in the catalog's order around them. Code, name, locale tag, country, flag emoji.
     */
    @JvmField
    val LIST_LANGUAGE: Array<Array<String>> = LanguageCatalog.languages.partition { it.code in ONBOARDING_ROWS.values }
        .let { (placed, rest) ->
            val others = rest.iterator()
            List(LanguageCatalog.languages.size) { row -> ONBOARDING_ROWS[row]?.let { code -> placed.first { it.code == code } } ?: others.next() }
        }.map {
        arrayOf(it.code, it.name, it.locale, it.country, flagOf(LocaleTags.formatLocaleTag(it.code)))
    }.toTypedArray()

    /** The row of the device language, or English's when the table lacks it. */
    @JvmStatic
    fun getDefaultPositionLanguage(context: Context?): Int {
        val code = context?.resources?.configuration?.locales?.get(0)?.language ?: Locale.getDefault().language
        val row = LIST_LANGUAGE.indexOfFirst { it[0] == code }
        return if (row >= 0) row else LIST_LANGUAGE.indexOfFirst { it[0] == "en" }
    }

    /** The languages whose name contains [text] (all for an empty one), each with its row. */
    @JvmStatic
    fun searchLanguages(text: String?): MutableList<LanguageItem> = LIST_LANGUAGE.withIndex()
        .filter { it.value[1].contains(text.orEmpty().trim(), true) }.mapTo(ArrayList()) { LanguageItem(it.value, it.index) }

    /** The two regional indicator letters of the tag's region, e.g. "de-DE" gives the German flag. */
    private fun flagOf(tag: String): String {
        val region = tag.substringAfter('-', "")
        if (region.length != 2) return ""
        return region.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
