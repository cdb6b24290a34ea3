/*
 * Turns a bare language code into a language-region tag using a fixed table of default regions, so
 * "de" becomes "de-DE". Codes that already contain a hyphen, or that the table does not list, are
 * returned exactly as given.
 */
package app.language

/** Maps language codes to locale tags by appending a default region. */
object LocaleTags {
    /**
     * Keys are matched exactly and case-sensitively, so "pt" gives "pt-PT", while "PT" or "xx"
     * come back unchanged. The result is never null.
     */
    fun formatLocaleTag(isoLanguageCode: String): String {
        if ("-" in isoLanguageCode) return isoLanguageCode
        val region = codeToCountry[isoLanguageCode] ?: return isoLanguageCode
        return "$isoLanguageCode-$region"
    }

    /**
     * Several languages share a region, for example "eu", "ca", "gl" and "es" all map to ES, so
     * the region alone does not identify the language.
     */
    private val codeToCountry = hashMapOf(
        "af" to "ZA", "sq" to "AL", "ar" to "SA", "hy" to "AM", "az" to "AZ",
        "eu" to "ES", "be" to "BY", "bn" to "BD", "bs" to "BA", "bg" to "BG",
        "ca" to "ES", "ceb" to "PH", "ny" to "MW", "zh-CN" to "CN", "zh-TW" to "TW",
        "hr" to "HR", "cs" to "CZ", "da" to "DK", "nl" to "NL", "en" to "US",
        "eo" to "EO", "et" to "EE", "fil" to "PH", "fi" to "FI", "fr" to "FR",
        "gl" to "ES", "ka" to "GE", "de" to "DE", "el" to "GR", "gu" to "IN",
        "ht" to "HT", "ha" to "NG", "iw" to "IL", "hi" to "IN", "hmn" to "CN",
        "hu" to "HU", "is" to "IS", "ig" to "NG", "id" to "ID", "ga" to "IE",
        "it" to "IT", "ja" to "JP", "jw" to "ID", "kn" to "IN", "kk" to "KZ",
        "km" to "KH", "ko" to "KR", "ku" to "IQ", "ky" to "KG", "lo" to "LA",
        "la" to "VA", "lv" to "LV", "lt" to "LT", "lb" to "LU", "mk" to "MK",
        "mg" to "MG", "ms" to "MY", "ml" to "IN", "mt" to "MT", "mi" to "NZ",
        "mr" to "IN", "mn" to "MN", "ne" to "NP", "no" to "NO", "ps" to "AF",
        "fa" to "IR", "pl" to "PL", "pt" to "PT", "pa" to "IN", "ro" to "RO",
        "ru" to "RU", "sm" to "WS", "gd" to "GB", "sr" to "RS", "st" to "LS",
        "sn" to "ZW", "sd" to "PK", "si" to "LK", "sk" to "SK", "sl" to "SI",
        "so" to "SO", "es" to "ES", "su" to "ID", "sw" to "TZ", "sv" to "SE",
        "tg" to "TJ", "ta" to "IN", "te" to "IN", "th" to "TH", "tr" to "TR",
        "uk" to "UA", "ur" to "PK", "uz" to "UZ", "vi" to "VN", "cy" to "GB",
        "xh" to "ZA", "yi" to "IL", "yo" to "NG", "zu" to "ZA",
    )
}
