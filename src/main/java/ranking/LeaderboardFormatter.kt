package ranking

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object LeaderboardFormatter {
    private fun parse(date: String?) = date?.let {
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it) }.getOrNull()
    }

    /** The week of the year the board ends in; null without a readable end date. */
    fun badgeNumber(endDate: String?): Int? = parse(endDate)?.let {
        Calendar.getInstance().apply { time = it }.get(Calendar.WEEK_OF_YEAR)
    }

    /** "dd/MM - dd/MM"; null unless both dates are readable. */
    fun formatDateRange(startDate: String?, endDate: String?): String? {
        val start = parse(startDate) ?: return null
        val end = parse(endDate) ?: return null
        val format = SimpleDateFormat("dd/MM", Locale.getDefault())
        return "${format.format(start)} - ${format.format(end)}"
    }

    /** Whole scores without a fraction: 75.0 gives "75", 75.5 gives "75.5". */
    fun formatScore(score: Double?): String {
        val value = score ?: 0.0
        return if (value == Math.floor(value)) value.toLong().toString() else value.toString()
    }
}
