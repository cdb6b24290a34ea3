/*
 * Supplies a review's meaning, translating the word on the IO dispatcher only when no meaning is
 * stored yet. The result is cached on the review itself.
 */
package mobi.belmevex.easygerman.activity.wordreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.model.news.WordReview

internal suspend fun fetchMean(
    review: WordReview,
    activity: FlashcardActivity,
    isHistoryMode: Boolean,
    historyWords: ArrayList<HistoryWord>,
    position: Int
): Any {
    val mean = review.mean
    // German to the user's current language is the default direction. In history mode,
    // historyWords[position] must be a valid index.
    if (mean == null) {
        var sourceLanguage = "de"
        var targetLanguage = activity.preferenceHelper.getCurrentLanguageCode()
        if (isHistoryMode) {
            // A history word in another language is translated into German
            val language = historyWords[position].languageCode
            if (!language.isNullOrEmpty() && language != "de") {
                sourceLanguage = language
                targetLanguage = "de"
            }
        }
        // A null translation is stored as an empty string, so later calls return that empty
        // meaning instead of translating again.
        review.mean = withContext(Dispatchers.IO) {
            fetchMeanTranslate(sourceLanguage, targetLanguage, review)
        } ?: ""
        // After a fetch the caller gets Unit, not the text. The new meaning can only be read from
        // review.mean.
        return Unit
    }
    return mean
}
