package mobi.belmevex.easygerman.util.app

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the history tables store them: "yyyy-MM-dd HH:mm:ss", so text order is time order. */
object DateHelper {
    private const val FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** The given date, or now when it is null. */
    @JvmStatic
    fun date2String(date: Date?): String = SimpleDateFormat(FORMAT, Locale.ROOT).format(date ?: Date())

    @JvmStatic
    fun getCurrentDate(date: Date?): String = date2String(date)
}
