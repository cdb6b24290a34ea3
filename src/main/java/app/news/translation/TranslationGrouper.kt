/*
 * Flattens translation records into a row list for a multi-type list view: one header row per
 * creation date, then each record's row, with dividers between records of the same date and one
 * closing space row. Each record is modified in place with a 12-hour display time and a flag
 * resource before it is added. The list lives in the instance and is emptied only by clear(), so
 * calling groupByDate twice without clearing appends a second set of rows.
 */
package app.news.translation

import app.language.LanguageCatalog
import mobi.belmevex.easygerman.model.news.translation.ResponseTranslation
import mobi.belmevex.easygerman.model.news.translation.TranslationType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TranslationGrouper {

    /**
     * getItems returns this same list, so callers see any later additions or clearing.
     */
    private val items = mutableListOf<TranslationType>()

    /**
     * A non-null createdAt needs at least ten characters or substring throws; groupBy keeps
     * first-seen date order, and records with a null createdAt fall into the null group that the
     * loop skips.
     */
    fun groupByDate(dataList: List<ResponseTranslation.Result.Data>) {
        // Group by the date part (yyyy-MM-dd) of the creation timestamp
        val groupedByDate = dataList.groupBy { it.createdAt?.substring(0, 10) }

        for ((date, listTranslations) in groupedByDate) {
            if (date == null) continue
            // View types: 0 = topic, 1 = item, 2 = divider, 3 = space
            items.add(
                TranslationType(
                    0,
                    date,
                )
            )

            listTranslations.forEachIndexed { index, translation ->
                translation.time = formatTime(translation.createdAt)
                translation.resourceImage = LanguageCatalog.flagResourceFor(translation.country)

                items.add(
                    TranslationType(
                        1,
                        translation,
                    )
                )

                // Example: three records on one date produce item, divider, item, divider, item,
                // with no divider after the last.
                if (index != listTranslations.size - 1) {
                    items.add(
                        TranslationType(
                            2,
                            null,
                        )
                    )
                }
            }
        }

        // Added once per call, even when dataList is empty.
        items.add(
            TranslationType(
                3,
                null,
            )
        )
    }

    /**
     * Takes the first HH:mm:ss match in the string, reads it as UTC and prints it in the device's
     * default zone; for example, 13:05:00 becomes 01:05 PM on a UTC device with an English locale.
     * A null input or no match gives an empty string.
     */
    private fun formatTime(date: String?): String {
        val timeRegex = Regex("\\d{2}:\\d{2}:\\d{2}")
        if (date == null) return ""

        timeRegex.find(date)?.value?.let {
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val newDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val parsedDate = simpleDateFormat.parse(it)
            return newDateFormat.format(parsedDate ?: "")
        }

        return ""
    }

    fun clear() {
        items.clear()
    }

    fun getItems(): MutableList<TranslationType> {
        return items
    }

}
