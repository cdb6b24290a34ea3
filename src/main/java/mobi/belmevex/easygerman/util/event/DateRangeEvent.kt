/*
 * Checks whether now lies between the date_start and date_end strings of a flat JSON object. The
 * JSON is parsed on first use and cached in values, and isInRange reads both bounds through it.
 */
package mobi.belmevex.easygerman.util.event

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateRangeEvent(private val json: String) {

    private val gson: Gson by lazy { createGson() }
    private val values: Map<String, String> by lazy { parseJson(json) }

    private fun createGson() = Gson()

    /**
     * Any exception, or a null result from Gson, gives an empty map, so isInRange then returns
     * false.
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

    private val dateStart: String? get() = values["date_start"]
    private val dateEnd: String? get() = values["date_end"]

    fun isInRange(): Boolean {
        if (dateStart == null || dateEnd == null) return false

        val currentDate = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Each bound parses to local midnight of its day, so the range closes at the start of the
        // end day. A value that does not match the pattern throws ParseException, which nothing
        // here catches.
        val startDate = simpleDateFormat.parse(dateStart!!)
        val endDate = simpleDateFormat.parse(dateEnd!!)

        return currentDate >= startDate && currentDate <= endDate
    }
}
