/*
 * Applies a remember choice in two ordered steps. The card on screen is refreshed on the main
 * thread, and only after that finishes is the choice persisted on the IO dispatcher.
 */
package mobi.belmevex.easygerman.activity.wordreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.news.WordReview

internal suspend fun rememberWord2(
    review: WordReview,
    remember: Int,
    activity: FlashcardActivity
) {
    withContext(Dispatchers.Main) {
        rememberWordUpdate(review, remember, activity)
    }
    withContext(Dispatchers.IO) {
        rememberWordSave(review, remember, activity)
    }
}
