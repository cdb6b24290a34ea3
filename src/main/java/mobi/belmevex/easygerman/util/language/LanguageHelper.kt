package mobi.belmevex.easygerman.util.language

import android.content.Context
import app.language.LanguageCatalog
import app.language.LocaleTags
import mobi.belmevex.easygerman.model.other.LanguageItem
import java.util.Locale

/** The language table behind the stored "positionLanguage" row. */
object LanguageHelper {
    /**
     * One row per language of [LanguageCatalog], in its order (English is row 19, German row 27):
     * code, name, locale tag, country, flag emoji.
     */
    @JvmField
    val LIST_LANGUAGE: Array<Array<String>> = LanguageCatalog.languages.map {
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
