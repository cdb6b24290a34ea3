/*
 * Parses one event JSON document and answers image-source lookups for its home, dict, goethe,
 * note, upgrade and video sections, but only while the event applies to the current user. The JSON
 * is parsed into a map on first access. The event check runs once, lazily, using that map's
 * country, start_event and end_event fields and the stored language code. Every public getter goes
 * through a section helper, which returns null when the event is inactive or when any level of the
 * data, section, key path is missing or has another type.
 */
package mobi.belmevex.easygerman.util.event

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobi.belmevex.easygerman.util.app.AppPreferences

class EventDataReader(private val context: Context, private val json: String) {

    /**
     * Built lazily, so the preference store is opened only when the language lookup or an external
     * caller first needs it.
     */
    val preferences: AppPreferences by lazy { createPreferences() }

    /**
     * Falls back to "en" when no code is stored; the result is compared against the document's
     * country field.
     */
    private val language: String by lazy { defaultLanguage() }

    private val gson: Gson by lazy { createGson() }

    /**
     * Parsed on first access only; every section helper reads this cached map.
     */
    private val dataMap: Map<String, Any?> by lazy { loadDataMap() }

    /**
     * Evaluated once per instance. A reader created before the start date keeps reporting inactive
     * for as long as it lives, and one created inside the window stays active after the window
     * ends.
     */
    private val eventActive: Boolean by lazy { evaluateEventPeriod() }

    private val startEvent: String?
        get() = dataMap["start_event"] as? String

    private val endEvent: String?
        get() = dataMap["end_event"] as? String

    private val country: String?
        get() = dataMap["country"] as? String

    private val isEventActive: Boolean
        get() {
            return eventActive
        }

    private fun createPreferences(): AppPreferences {
        return AppPreferences(context, "eup.mobi.germannews")
    }

    private fun defaultLanguage(): String {
        return preferences.getCurrentLanguageCode() ?: "en"
    }

    private fun createGson(): Gson {
        return Gson()
    }

    private fun loadDataMap(): Map<String, Any?> {
        return parseDataMap(json)
    }

    private fun evaluateEventPeriod(): Boolean {
        return isInEventPeriod()
    }

    private fun isInEventPeriod(): Boolean {
        // A document without a string country field, including one that failed to parse, is never
        // active.
        if (country == null) return false
        // "all" targets every language; otherwise the stored code must equal the field exactly, so
        // language "de" matches country "de" but not "DE".
        if (country == "all" || language == country) {
            if (startEvent == null || endEvent == null) return false
            val currentDate = Date(System.currentTimeMillis())
            // Both bounds parse to midnight of their day in the default time zone, while
            // currentDate carries the time of day. The window therefore runs from the start of the
            // start day to the first instant of the end day.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val startDate = startEvent?.let { dateFormat.parse(it) }
            val endDate = endEvent?.let { dateFormat.parse(it) }
            return currentDate >= startDate && currentDate <= endDate
        }
        return false
    }

    private fun getDictValue(key: String): String? {
        return if (isEventActive) {
            // Gson decodes nested JSON objects into maps, so this as? succeeds for objects and
            // gives null for arrays, strings or numbers.
            val data = dataMap["data"] as? Map<String, Any?>
            val dict = data?.get("dict") as? Map<String, Any?>
            // A value that is not a string, such as a number, also gives null.
            dict?.get(key) as? String
        } else null
    }

    /**
     * Same path walk as getDictValue, under the "goethe" section; the home, note, upgrade and
     * video helpers below differ only in section name.
     */
    private fun getGoetheValue(key: String): String? {
        return if (isEventActive) {
            val data = dataMap["data"] as? Map<String, Any?>
            val goethe = data?.get("goethe") as? Map<String, Any?>
            goethe?.get(key) as? String
        } else null
    }

    private fun getHomeValue(key: String): String? {
        return if (isEventActive) {
            val data = dataMap["data"] as? Map<String, Any?>
            val home = data?.get("home") as? Map<String, Any?>
            home?.get(key) as? String
        } else null
    }

    private fun getNoteValue(key: String): String? {
        return if (isEventActive) {
            val data = dataMap["data"] as? Map<String, Any?>
            val note = data?.get("note") as? Map<String, Any?>
            note?.get(key) as? String
        } else null
    }

    private fun getUpgradeValue(key: String): String? {
        return if (isEventActive) {
            val data = dataMap["data"] as? Map<String, Any?>
            val upgrade = data?.get("upgrade") as? Map<String, Any?>
            upgrade?.get(key) as? String
        } else null
    }

    private fun getVideoValue(key: String): String? {
        return if (isEventActive) {
            val data = dataMap["data"] as? Map<String, Any?>
            val video = data?.get("video") as? Map<String, Any?>
            video?.get(key) as? String
        } else null
    }

    private fun parseDataMap(json: String): Map<String, Any?> {
        // The anonymous TypeToken subclass keeps the generic map type available at runtime for
        // Gson.
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        return try {
            // fromJson returns null for empty input, which becomes an empty map here.
            gson.fromJson<Map<String, Any?>>(json, type) ?: emptyMap()
        } catch (_: JsonSyntaxException) {
            // Malformed JSON and any other failure also fall back to an empty map, which makes the
            // reader inactive because the country field is missing.
            emptyMap()
        } catch (_: Exception) {
            emptyMap()
        }
    }

    /**
     * Each public getter reads one fixed key, most with a _dark twin, from one section, and
     * returns null outside the event or when the key is absent.
     */
    fun getAvatarPremium(): String? = getHomeValue("avatar_premium")

    fun getAvatarPremiumDark(): String? = getHomeValue("avatar_premium_dark")

    fun getDicBg(): String? = getDictValue("dic_bg")

    fun getDicBgDark(): String? = getDictValue("dic_bg_dark")

    fun getGoetheTop(): String? = getGoetheValue("goethe_top")

    fun getGoetheTopDark(): String? = getGoetheValue("goethe_top_dark")

    fun getHomeButton(): String? = getHomeValue("home_button")

    fun getHomeButtonDark(): String? = getHomeValue("home_button_dark")

    fun getHomeMenuBottom(): String? = getHomeValue("home_menu_bottom")

    fun getHomeMenuBottomDark(): String? = getHomeValue("home_menu_bottom_dark")

    fun getHomeMenuTop(): String? = getHomeValue("home_menu_top")

    fun getHomeMenuTopDark(): String? = getHomeValue("home_menu_top_dark")

    fun getNoteBgTop(): String? = getNoteValue("note_bg_top")

    fun getNoteBgTopDark(): String? = getNoteValue("note_bg_top_dark")

    fun getNoteWord1(): String? = getNoteValue("note_word1")

    fun getNoteWord1Dark(): String? = getNoteValue("note_word1_dark")

    fun getNoteWord2(): String? = getNoteValue("note_word2")

    fun getNoteWord2Dark(): String? = getNoteValue("note_word2_dark")

    fun getNoteWord3(): String? = getNoteValue("note_word3")

    fun getNoteWord3Dark(): String? = getNoteValue("note_word3_dark")

    fun getNoteWord4(): String? = getNoteValue("note_word4")

    fun getNoteWord4Dark(): String? = getNoteValue("note_word4_dark")

    fun getNoteWord5(): String? = getNoteValue("note_word5")

    fun getNoteWord5Dark(): String? = getNoteValue("note_word5_dark")

    fun getNoteWord6(): String? = getNoteValue("note_word6")

    fun getNoteWord6Dark(): String? = getNoteValue("note_word6_dark")

    fun getUpgradeActive(): String? = getUpgradeValue("upgrade_active")

    fun getUpgradeActiveDark(): String? = getUpgradeValue("upgrade_active_dark")

    fun getUpgradeBottom(): String? = getUpgradeValue("upgrade_bottom")

    fun getUpgradeBottomDark(): String? = getUpgradeValue("upgrade_bottom_dark")

    fun getUpgradeFeature(): String? = getUpgradeValue("upgrade_feature")

    fun getUpgradeFeatureDark(): String? = getUpgradeValue("upgrade_feature_dark")

    fun getVideoIcon1(): String? = getVideoValue("video_icon1")

    fun getVideoIcon1Dark(): String? = getVideoValue("video_icon1_dark")

    fun getVideoIcon2(): String? = getVideoValue("video_icon2")

    fun getVideoIcon2Dark(): String? = getVideoValue("video_icon2_dark")

    fun getVideoTop(): String? = getVideoValue("video_top")

    fun getVideoTopDark(): String? = getVideoValue("video_top_dark")
}
