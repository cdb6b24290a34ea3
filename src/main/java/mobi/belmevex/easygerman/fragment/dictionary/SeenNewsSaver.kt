/*
 * Records a news id as seen, stamped with the current time, and then trims the stored seen news.
 * Any exception from either step is swallowed.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import com.raizlabs.android.dbflow.config.FlowManager
import java.sql.Date
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.model.news.SeenNewsItem

fun SeenNewsSaver(newsId: String) {
    try {

        // The stamp is a java.sql.Date built from the current epoch milliseconds.
        FlowManager.getModelAdapter(SeenNewsItem::class.java).save(
            SeenNewsItem(
                newsId, Date(System.currentTimeMillis())
            )
        )
        // Trimming runs only after the save succeeds, because an exception from the save skips it.
        NewsQueries.trimSeenNews()
    } catch (e: Exception) {
    }
}
