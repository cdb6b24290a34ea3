/*
 * Maps one event entry from a JSON payload onto nested data classes that Gson can fill directly.
 * The entry holds a country, start and end event strings, and a Data block whose values are
 * grouped by screen section. Gson matches each field by its @SerializedName key, so no custom
 * adapter is needed. Every property is nullable, so any key missing from the JSON stays null and
 * readers must handle that. Most values come in pairs: a plain key and a matching key ending in
 * _dark.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the Kotlin names, set the JSON contract. Renaming a property leaves
 * parsing unchanged, but editing an annotation value changes which key is read.
 */
data class EventData(
    @SerializedName("country")
    val country: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("end_event")
    val endEvent: String?,
    @SerializedName("start_event")
    val startEvent: String?
) {
    /**
     * Each section is nullable on its own, so a payload that sends only some sections leaves the
     * others null instead of failing.
     */
    data class Data(
        @SerializedName("dict")
        val dict: Dict?,
        @SerializedName("goethe")
        val goethe: Goethe?,
        @SerializedName("home")
        val home: Home?,
        @SerializedName("note")
        val note: Note?,
        @SerializedName("upgrade")
        val upgrade: Upgrade?,
        @SerializedName("video")
        val video: Video?
    ) {
        /**
         * This is the smallest section: one value and its _dark counterpart.
         */
        data class Dict(
            @SerializedName("dic_bg")
            val dicBg: String?,
            @SerializedName("dic_bg_dark")
            val dicBgDark: String?
        )

        /**
         * Numbered keys 1 to 4 plus a top key, each with a _dark partner. Adding a fifth needs new
         * properties here and matching keys in the JSON.
         */
        data class Goethe(
            @SerializedName("goethe_1")
            val goethe1: String?,
            @SerializedName("goethe_1_dark")
            val goethe1Dark: String?,
            @SerializedName("goethe_2")
            val goethe2: String?,
            @SerializedName("goethe_2_dark")
            val goethe2Dark: String?,
            @SerializedName("goethe_3")
            val goethe3: String?,
            @SerializedName("goethe_3_dark")
            val goethe3Dark: String?,
            @SerializedName("goethe_4")
            val goethe4: String?,
            @SerializedName("goethe_4_dark")
            val goethe4Dark: String?,
            @SerializedName("goethe_top")
            val goetheTop: String?,
            @SerializedName("goethe_top_dark")
            val goetheTopDark: String?
        )

        data class Home(
            @SerializedName("avatar_premium")
            val avatarPremium: String?,
            @SerializedName("avatar_premium_dark")
            val avatarPremiumDark: String?,
            @SerializedName("home_button")
            val homeButton: String?,
            @SerializedName("home_button_dark")
            val homeButtonDark: String?,
            @SerializedName("home_menu_bottom")
            val homeMenuBottom: String?,
            @SerializedName("home_menu_bottom_dark")
            val homeMenuBottomDark: String?,
            @SerializedName("home_menu_top")
            val homeMenuTop: String?,
            @SerializedName("home_menu_top_dark")
            val homeMenuTopDark: String?
        )

        /**
         * Six numbered pairs, from note_word1 to note_word6. A key such as note_word7 in the JSON
         * would be ignored because no field maps it.
         */
        data class Note(
            @SerializedName("note_word1")
            val noteWord1: String?,
            @SerializedName("note_word1_dark")
            val noteWord1Dark: String?,
            @SerializedName("note_word2")
            val noteWord2: String?,
            @SerializedName("note_word2_dark")
            val noteWord2Dark: String?,
            @SerializedName("note_word3")
            val noteWord3: String?,
            @SerializedName("note_word3_dark")
            val noteWord3Dark: String?,
            @SerializedName("note_word4")
            val noteWord4: String?,
            @SerializedName("note_word4_dark")
            val noteWord4Dark: String?,
            @SerializedName("note_word5")
            val noteWord5: String?,
            @SerializedName("note_word5_dark")
            val noteWord5Dark: String?,
            @SerializedName("note_word6")
            val noteWord6: String?,
            @SerializedName("note_word6_dark")
            val noteWord6Dark: String?
        )

        /**
         * Unlike the other sections, upgrade_sub and upgrade_lifetime have no _dark partner. The
         * declared order also differs from the pairing, which is harmless because Gson matches by
         * name, not position.
         */
        data class Upgrade(
            @SerializedName("upgrade_active")
            val upgradeActive: String?,
            @SerializedName("upgrade_feature")
            val upgradeFeature: String?,
            @SerializedName("upgrade_bottom")
            val upgradeBottom: String?,
            @SerializedName("upgrade_sub")
            val upgradeSub: String?,
            @SerializedName("upgrade_lifetime")
            val upgradeLifetime: String?,
            @SerializedName("upgrade_active_dark")
            val upgradeActiveDark: String?,
            @SerializedName("upgrade_bottom_dark")
            val upgradeBottomDark: String?,
            @SerializedName("upgrade_feature_dark")
            val upgradeFeatureDark: String?
        )

        /**
         * Two numbered icon pairs plus a top pair. The pattern follows the Goethe section.
         */
        data class Video(
            @SerializedName("video_icon1")
            val videoIcon1: String?,
            @SerializedName("video_icon1_dark")
            val videoIcon1Dark: String?,
            @SerializedName("video_icon2")
            val videoIcon2: String?,
            @SerializedName("video_icon2_dark")
            val videoIcon2Dark: String?,
            @SerializedName("video_top")
            val videoTop: String?,
            @SerializedName("video_top_dark")
            val videoTopDark: String?
        )
    }
}
