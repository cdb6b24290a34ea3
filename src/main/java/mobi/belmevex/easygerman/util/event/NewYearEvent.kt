/*
 * Tests the current time against the start_new_year and end_new_year strings of a flat JSON object
 * and also exposes its country value. The JSON is parsed once, lazily, into values; every getter
 * reads that cached map.
 */
package mobi.belmevex.easygerman.util.event

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewYearEvent(private val json: String) {

    private val gson: Gson by lazy { createGson() }
    private val values: Map<String, String> by lazy { parseJson(json) }

    private fun createGson() = Gson()

    /**
     * Malformed or null JSON falls back to an empty map, so every getter returns null and
     * isInRange returns false.
     */
    private fun parseJson(json: String): Map<String, String> {
        val type = object : TypeToken<Map<String, String>>() {}.type
        return try {
            gson.fromJson(json, type) ?: emptyMap()
        } catch (e: JsonSyntaxException) {
            emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private val startNewYear: String? get() = values["start_new_year"]
    private val endNewYear: String? get() = values["end_new_year"]
    val country: String? get() = values["country"]

    fun isInRange(): Boolean {
        if (startNewYear == null || endNewYear == null) return false

        val currentDate = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Dates carry no time, so a bound means local midnight of that day. An unparseable value
        // throws ParseException to the caller.
        val startDate = simpleDateFormat.parse(startNewYear!!)
        val endDate = simpleDateFormat.parse(endNewYear!!)

        return currentDate >= startDate && currentDate <= endDate
    }
}
