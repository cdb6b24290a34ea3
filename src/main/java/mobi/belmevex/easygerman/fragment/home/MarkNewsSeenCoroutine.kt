/*
 * Marks an item as seen through the fragment, then trims the stored seen-news records. Because of
 * the try block, an IllegalStateException from either step never reaches the caller. If marking
 * throws, trimming is skipped.
 */
package mobi.belmevex.easygerman.fragment.home

import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.model.news.SeenNewsItem

internal class MarkNewsSeenCoroutine(
    private val fragment: MainNewsFragment,
    private val item: SeenNewsItem
) {

    suspend fun run() {
        try {
            fragment.markNewsSeen(item)
            NewsQueries.trimSeenNews()
        } catch (e: IllegalStateException) {
            // The failure is ignored.
        }
    }
}
