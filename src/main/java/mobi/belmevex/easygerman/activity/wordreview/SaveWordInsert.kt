/*
 * Stores a review's word, meaning and remember value through the activity. WordReviewDao then
 * records the value, and the activity is told in that order.
 */
package mobi.belmevex.easygerman.activity.wordreview

import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.couple.WordMeanID
import mobi.belmevex.easygerman.model.news.WordReview

internal fun saveWordInsert(
    review: WordReview,
    remember: Int,
    activity: FlashcardActivity
) {
    // Missing text is saved as an empty string rather than null.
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
