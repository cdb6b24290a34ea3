/*
 * Holds banner data from a flat JSON object: time_start and time_end bound a display window, and
 * image and link are passed straight through. The JSON is decoded lazily into a cached map that
 * all getters share.
 */
package mobi.belmevex.easygerman.util.event

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeRangeBanner(private val json: String) {

    private val gson: Gson by lazy { createGson() }
    private val values: Map<String, String> by lazy { parseJson(json) }

    private fun createGson() = Gson()

    /**
     * Any failure or a null result yields an empty map, so image and link are null and isInRange
     * is false.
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

    private val timeStart: String? get() = values["time_start"]
    private val timeEnd: String? get() = values["time_end"]
    val image: String? get() = values["image"]
    val link: String? get() = values["link"]

    fun isInRange(): Boolean {
        if (timeStart == null || timeEnd == null) return false

        val currentDate = Date(System.currentTimeMillis())
        // Bounds have minute precision and no seconds, so the end is exclusive after the first
        // millisecond past its minute; text not in this pattern throws ParseException.
        val simpleDateFormat = SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault())
        val startDate = simpleDateFormat.parse(timeStart!!)
        val endDate = simpleDateFormat.parse(timeEnd!!)

        return currentDate >= startDate && currentDate <= endDate
    }
}
