/*
 * Parses one game award event document and, while the event applies to the current user, extracts
 * its data_game and title_game parts as JSON text and caches them to files. The active check
 * follows the same rules as EventDataReader: country "all" or a match with the stored language
 * code, and a start_event to end_event window in yyyy-MM-dd format, evaluated once per instance.
 * Outside the event, loadGameAward sets the game award status back to 0; EventConfigRepository
 * changes that status when the config changes.
 */
package mobi.belmevex.easygerman.util.event

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.AppPreferences

class GameAwardRepository(private val context: Context, private val json: String) {

    val preferences: AppPreferences by lazy { createPreferences() }

    private val language: String by lazy { defaultLanguage() }

    private val gson: Gson by lazy { createGson() }

    private val dataMap: Map<String, Any?> by lazy { loadDataMap() }

    /**
     * Computed once, on the first load call, and reused by both load functions.
     */
    private val eventActive: Boolean by lazy { evaluateEventPeriod() }

    private val isEventActive: Boolean
        get() {
            return eventActive
        }

    private val country: String?
        get() = dataMap["country"] as? String

    private val endEvent: String?
        get() = dataMap["end_event"] as? String

    private val startEvent: String?
        get() = dataMap["start_event"] as? String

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
        // A missing country, including one from a document that failed to parse, means inactive.
        if (country == null) return false
        if (country == "all" || language == country) {
            if (startEvent == null || endEvent == null) return false
            val currentDate = Date(System.currentTimeMillis())
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val startDate = startEvent?.let { dateFormat.parse(it) }
            val endDate = endEvent?.let { dateFormat.parse(it) }
            // Both bounds are midnight of their day, so any moment after the end day begins falls
            // outside the window.
            return currentDate >= startDate && currentDate <= endDate
        }
        return false
    }

    fun loadGameAward(): String? {
        return if (isEventActive) {
            val dataGame = dataMap["data_game"]
            // Gson re-serializes the parsed subtree. A missing data_game gives the text "null",
            // which is still written and returned.
            val json = gson.toJson(dataGame)
            AppHelper.writeFileText(context, "data_game_award.json", json)
            json
        } else {
            // Writes only when the stored status differs, so repeated calls outside the event do
            // not rewrite the preference.
            if (preferences.getGameAwardStatus() != 0)
                preferences.setGameAwardStatus(0)
            null
        }
    }

    /**
     * Unlike loadGameAward, this leaves the status untouched when the event is inactive.
     */
    fun loadTitleGameAward(): String? {
        return if (isEventActive) {
            val titleGame = dataMap["title_game"]
            val json = gson.toJson(titleGame)
            AppHelper.writeFileText(context, "title_game_award.json", json)
            json
        } else {
            null
        }
    }

    private fun parseDataMap(json: String): Map<String, Any?> {
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        return try {
            // Empty input yields null from Gson and any parse error is caught; both cases give an
            // empty map.
            gson.fromJson<Map<String, Any?>>(json, type) ?: emptyMap()
        } catch (_: JsonSyntaxException) {
            emptyMap()
        } catch (_: Exception) {
            emptyMap()
        }
    }
}
