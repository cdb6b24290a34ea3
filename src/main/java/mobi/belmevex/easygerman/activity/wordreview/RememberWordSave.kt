/*
 * Persists a remember choice. The word and meaning are saved through the activity, then
 * WordReviewDao records the remember value, and the activity is notified last.
 */
package mobi.belmevex.easygerman.activity.wordreview

import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.couple.WordMeanID
import mobi.belmevex.easygerman.model.news.WordReview

internal fun rememberWordSave(
    review: WordReview,
    remember: Int,
    activity: FlashcardActivity
) {
    // A null word or meaning becomes an empty string, so WordMeanID always receives non-null text.
    var word = review.word
    if (word == null) word = ""

    var mean = review.mean
    if (mean == null) mean = ""

    activity.saveWordMean(
        WordMeanID(
            review.idServer,
            word,
            mean,
            remember,
            review.source
        )
    )
    WordReviewDao.updateWordRemember(review, remember)
    activity.onWordRemembered(review, remember)
}
