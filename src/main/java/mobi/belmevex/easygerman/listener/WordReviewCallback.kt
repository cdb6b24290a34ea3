package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.news.WordReview

/** Receives a word of the review list and its position (e.g. to mark it a favourite). */
fun interface WordReviewCallback {
    fun execute(word: WordReview, position: Int)
}
