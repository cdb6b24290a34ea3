/*
 * Maps language codes to database file names and back, and defines searching-mode and language
 * constants. getDbName resolves a code or a dash-separated locale tag through DB_NAME_MAP.
 * getLangByDbName inverts that mapping with a when over the same file names. Both fall back to the
 * English entry.
 */
package mobi.belmevex.easygerman.util.app

class GlobalHelperKT {

    object SearchingMode {
        val SEARCH_DV = 0
        val SEARCH_VD = 1
    }

    companion object {
        const val DB_NAME_EN = "deen.db"
        const val DB_NAME_VI = "devi.db"
        const val DB_NAME_FR = "defr.db"
        const val DB_NAME_CN = "decn.db"
        const val DB_NAME_KO = "deko.db"
        const val DB_NAME_JA = "deja.db"
        const val DB_NAME_ES = "dees.db"
        const val DB_NAME_TW = "detw.db"

        val ENGLISH_ORC_CODE = "en"
        val ENGLISH = "English"

        /**
         * Checks membership in the same eight codes that key DB_NAME_MAP. Matching is exact, so
         * "EN" or "de-en" returns false.
         */
        fun isSupportDb(language: String): Boolean {
            val list = mutableListOf(
                "en",
                "vi",
                "es",
                "ja",
                "fr",
                "ko",
                "cn",
                "tw"
            )
            return list.contains(language)
        }

        const val LANGUAGE_VIE = "vi"
        const val LANGUAGE_ENG = "en"
        const val LANGUAGE_FR = "fr"
        const val LANGUAGE_CN = "cn"
        const val LANGUAGE_KO = "ko"
        const val LANGUAGE_JA = "ja"
        const val LANGUAGE_ES = "es"
        const val LANGUAGE_TW = "tw"

        val DB_NAME_MAP: HashMap<String, String> = hashMapOf(
            "vi" to "devi.db",
            "en" to "deen.db",
            "fr" to "defr.db",
            "es" to "dees.db",
            "ko" to "deko.db",
            "cn" to "decn.db",
            "ja" to "deja.db",
            "tw" to "detw.db"
        )

        fun getDbName(lang: String?): String {
            if (lang == null) return DB_NAME_EN
            var language = lang
            // Locale tags such as "de-VI" use the part after the dash
            if (lang.contains("-")) {
                // For example, "zh-TW" splits to "tw" and gives "detw.db"; for "a-b-c" only the
                // second segment is used. Without a dash the code is looked up as given, so "VI"
                // misses the map and yields "deen.db", as does any unknown code.
                language = lang.split("-")[1].lowercase()
            }
            return DB_NAME_MAP[language] ?: DB_NAME_EN
        }

        /**
         * Any name outside the eight constants returns "en", which matches getDbName's fallback.
         */
        fun getLangByDbName(dbName: String): String {
            return when (dbName) {
                DB_NAME_ES -> LANGUAGE_ES
                DB_NAME_FR -> LANGUAGE_FR
                DB_NAME_VI -> LANGUAGE_VIE
                DB_NAME_CN -> LANGUAGE_CN
                DB_NAME_JA -> LANGUAGE_JA
                DB_NAME_TW -> LANGUAGE_TW
                DB_NAME_KO -> LANGUAGE_KO
                else -> LANGUAGE_ENG
            }
        }
    }
}
