/*
 * Reports whether now falls within the start_recap and end_recap strings of a flat JSON object.
 * The object is decoded lazily into a cached string map, and isInRange reads both bounds from it
 * on each call.
 */
package mobi.belmevex.easygerman.util.event

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecapEvent(private val json: String) {

    private val gson: Gson by lazy { createGson() }
    private val values: Map<String, String> by lazy { parseJson(json) }

    private fun createGson() = Gson()

    /**
     * Parse errors and a null Gson result both collapse to an empty map, which makes isInRange
     * return false.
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

    private val startRecap: String? get() = values["start_recap"]
    private val endRecap: String? get() = values["end_recap"]

    fun isInRange(): Boolean {
        if (startRecap == null || endRecap == null) return false

        val currentDate = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The end bound is local midnight of its day, so any later moment that day is out of
        // range; bad input throws ParseException here.
        val startDate = simpleDateFormat.parse(startRecap!!)
        val endDate = simpleDateFormat.parse(endRecap!!)

        return currentDate >= startDate && currentDate <= endDate
    }
}
