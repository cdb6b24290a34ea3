/*
 * Holds a fixed, in-memory table of supported languages, each paired with a flag drawable, and
 * answers flag lookups by language code. The table is built once, on the first read of languages
 * or the first call to flagResourceFor, and is then reused. Lookups scan it in the order the
 * entries are added. A code that no entry matches falls back to one default drawable, so callers
 * always get a resource id back.
 */
package app.language

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.language.Language
import kotlin.lazy

/** Supported languages with their flag resources. */
object LanguageCatalog {
    /**
     * Kotlin's default lazy is synchronized, so if several threads touch the catalog for the first
     * time at once, buildLanguages still runs only once and every caller sees the same list of 89
     * entries.
     */
    val languages: List<Language> by lazy { buildLanguages() }

    /**
     * Linear search with exact, case-sensitive string equality on code: a code held by an entry
     * returns that entry's flagResource, while a code held by none, including one that differs
     * only in case, returns R.drawable.united_kingdom. If two entries ever shared a code, the one
     * added earlier would win.
     */
    fun flagResourceFor(code: String?): Int =
        languages.firstOrNull { it.code == code }?.flagResource ?: R.drawable.united_kingdom

    /**
     * buildList returns a read-only List, so callers cannot add or remove entries at run time. The
     * order of the add calls below is the order that languages exposes and that flagResourceFor
     * searches. A new language is one more add call, and where it goes sets its position.
     */
    private fun buildLanguages(): List<Language> = buildList {
        // Flag drawables are referenced directly through R, so a drawable that does not exist
        // fails the build rather than surfacing at lookup time.
        add(Language("af", "Afrikaans", "", "south_africa", R.drawable.south_africa))
        add(Language("sq", "Albanian", "", "albania", R.drawable.albania))
        add(Language("ar", "Arabic", "ar-SA", "saudi_arabia", R.drawable.saudi_arabia))
        add(Language("hy", "Armenian", "", "armenia", R.drawable.armenia))
        add(Language("az", "Azerbaijani", "", "azerbaijan", R.drawable.azerbaijan))
        // R.drawable.spain is used by four entries here and further down, and R.drawable.india,
        // R.drawable.philippines, R.drawable.nigeria and others are shared as well, so a flag does
        // not identify a single language.
        add(Language("eu", "Basque", "", "spain", R.drawable.spain))
        add(Language("be", "Belarusian", "", "belarus", R.drawable.belarus))
        add(Language("bn", "Bengali", "", "benin", R.drawable.benin))
        add(Language("bs", "Bosnian", "", "bosnia_and_herzegovina", R.drawable.bosnia_and_herzegovina))
        add(Language("bg", "Bulgarian", "", "bulgaria", R.drawable.bulgaria))
        add(Language("ca", "Catalan", "", "spain", R.drawable.spain))
        add(Language("ceb", "Cebuano", "", "philippines", R.drawable.philippines))
        add(Language("ny", "Chichewa", "", "malawi", R.drawable.malawi))
        // Strings that already contain a hyphen, such as "zh-CN" and "zh-TW", come back unchanged
        // from LocaleTags.formatLocaleTag instead of gaining a region.
        add(Language("zh-CN", "Chinese Simplified", "zh-CN", "china", R.drawable.china))
        add(Language("zh-TW", "Chinese Traditional", "zh-CN", "china", R.drawable.taiwan))
        add(Language("hr", "Croatian", "", "croatia", R.drawable.croatia))
        add(Language("cs", "Czech", "cs-CZ", "czech_republic", R.drawable.czech_republic))
        add(Language("da", "Danish", "da-DK", "denmark", R.drawable.denmark))
        add(Language("nl", "Dutch", "", "netherlands", R.drawable.netherlands))
        // R.drawable.united_kingdom is also the fallback in flagResourceFor, so an unknown code
        // shows the same flag as this entry.
        add(Language("en", "English", "en-US", "united_kingdom", R.drawable.united_kingdom))
        add(Language("eo", "Esperanto", "", "esperanto", R.drawable.esperanto))
        add(Language("et", "Estonian", "", "estonia", R.drawable.estonia))
        add(Language("fil", "Filipino", "", "philippines", R.drawable.philippines))
        add(Language("fi", "Finnish", "fi-FI", "finland", R.drawable.finland))
        add(Language("fr", "French", "fr-CA", "france", R.drawable.france))
        add(Language("gl", "Galician", "", "spain", R.drawable.spain))
        add(Language("ka", "Georgian", "", "georgia", R.drawable.georgia))
        add(Language("de", "German", "de-DE", "germany", R.drawable.germany))
        add(Language("gu", "Gujarati", "", "india", R.drawable.india))
        add(Language("el", "Greek", "el-GR", "greece", R.drawable.greece))
        add(Language("ht", "Haitian Creole", "", "haiti", R.drawable.haiti))
        add(Language("ha", "Hausa", "", "niger", R.drawable.niger))
        add(Language("iw", "Hebrew", "he-IL", "israel", R.drawable.israel))
        add(Language("hi", "Hindi", "hi-IN", "india", R.drawable.india))
        add(Language("hmn", "Hmong", "", "china", R.drawable.hmong))
        add(Language("hu", "Hungarian", "hu-HU", "hungary", R.drawable.hungary))
        add(Language("is", "Icelandic", "", "iceland", R.drawable.iceland))
        add(Language("id", "Indonesian", "in_ID", "indonesia", R.drawable.indonesia))
        add(Language("ig", "Igbo", "", "nigeria", R.drawable.nigeria))
        add(Language("ga", "Irish", "", "ireland", R.drawable.ireland))
        add(Language("it", "Italian", "it-IT", "italy", R.drawable.italy))
        add(Language("ja", "Japanese", "ja-JP", "japan", R.drawable.japan))
        add(Language("jw", "Javanese", "", "indonesia", R.drawable.indonesia))
        add(Language("kk", "Kazakh", "", "kazakhstan", R.drawable.kazakhstan))
        add(Language("km", "Khmer", "", "cambodia", R.drawable.cambodia))
        add(Language("kn", "Kannada", "", "india", R.drawable.india))
        add(Language("ko", "Korean", "ko-KR", "south_korea", R.drawable.south_korea))
        add(Language("lo", "Lao", "", "laos", R.drawable.laos))
        add(Language("lv", "Latvian", "", "latvia", R.drawable.latvia))
        add(Language("lt", "Lithuanian", "", "lithuania", R.drawable.lithuania))
        add(Language("mk", "Macedonian", "", "macedonia", R.drawable.macedonia))
        add(Language("mg", "Malagasy", "", "madagascar", R.drawable.madagascar))
        add(Language("ms", "Malay", "", "malaysia", R.drawable.malaysia))
        add(Language("ml", "Malayalam", "", "india", R.drawable.india))
        add(Language("mi", "Maori", "", "new_zealand", R.drawable.new_zealand))
        add(Language("mr", "Marathi", "", "india", R.drawable.india))
        add(Language("my", "Myanmar (Burmese)", "", "myanmar", R.drawable.myanmar))
        add(Language("mn", "Mongolian", "", "mongolia", R.drawable.mongolia))
        add(Language("ne", "Nepali", "", "nepal", R.drawable.nepal))
        add(Language("no", "Norwegian", "no-NO", "norway", R.drawable.norway))
        add(Language("fa", "Persian", "", "iran", R.drawable.iran))
        add(Language("pl", "Polish", "pl-PL", "poland", R.drawable.poland))
        add(Language("pt", "Portuguese", "pt-BR", "portugal", R.drawable.portugal))
        add(Language("pa", "Punjabi", "", "pakistan", R.drawable.pakistan))
        add(Language("ro", "Romanian", "ro-RO", "romania", R.drawable.romania))
        add(Language("ru", "Russian", "ru-RU", "russia", R.drawable.russia))
        add(Language("sr", "Serbian", "", "serbia", R.drawable.serbia))
        add(Language("st", "Sesotho", "", "lesotho", R.drawable.lesotho))
        add(Language("si", "Sinhala", "", "sri_lanka", R.drawable.sri_lanka))
        add(Language("sk", "Slovak", "sk-SK", "slovakia", R.drawable.slovakia))
        add(Language("sl", "Slovenian", "", "slovenia", R.drawable.slovenia))
        add(Language("so", "Somali", "", "somalia", R.drawable.somalia))
        add(Language("es", "Spanish", "es-ES", "spain", R.drawable.spain))
        add(Language("su", "Sudanese", "", "sudan", R.drawable.indonesia))
        add(Language("sv", "Swedish", "sv-SE", "sweden", R.drawable.sweden))
        add(Language("sw", "Swahili", "", "tanzania", R.drawable.tanzania))
        add(Language("ta", "Tamil", "", "singapore", R.drawable.india))
        add(Language("te", "Telugu", "", "india", R.drawable.india))
        add(Language("tg", "Tajik", "", "tajikistan", R.drawable.tajikistan))
        add(Language("th", "Thai", "th-TH", "thailand", R.drawable.thailand))
        add(Language("tr", "Turkish", "tr-TR", "turkey", R.drawable.turkey))
        add(Language("uk", "Ukrainian", "", "ukraine", R.drawable.ukraine))
        add(Language("ur", "Urdu", "", "pakistan", R.drawable.pakistan))
        add(Language("uz", "Uzbek", "", "uzbekistan", R.drawable.uzbekistan))
        add(Language("vi", "Vietnamese", "", "vietnam", R.drawable.vietnam))
        add(Language("cy", "Welsh", "", "wales", R.drawable.wales))
        add(Language("yi", "Yiddish", "", "sweden", R.drawable.sweden))
        add(Language("yo", "Yoruba", "", "nigeria", R.drawable.nigeria))
        add(Language("zu", "Zulu", "", "south_africa", R.drawable.south_africa))
    }
}
