/*
 * Runs saveWordInsert on the IO dispatcher, keeping the save calls off the main thread. Unlike
 * rememberWord2, it does not refresh the card on screen.
 */
package mobi.belmevex.easygerman.activity.wordreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.news.WordReview

internal suspend fun saveWord(
    review: WordReview,
    remember: Int,
    activity: FlashcardActivity
) {
    withContext(Dispatchers.IO) {
        saveWordInsert(review, remember, activity)
    }
}
