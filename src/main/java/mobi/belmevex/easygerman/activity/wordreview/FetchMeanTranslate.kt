/*
 * Asks WordTranslator to translate the review's word from sourceLanguage to targetLanguage,
 * returning its nullable result unchanged.
 */
package mobi.belmevex.easygerman.activity.wordreview

import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.util.word.WordTranslator

internal fun fetchMeanTranslate(
    sourceLanguage: String,
    targetLanguage: String,
    review: WordReview
): String? {
    return WordTranslator.translate(
        sourceLanguage,
        targetLanguage,
        review.word
    )
}
