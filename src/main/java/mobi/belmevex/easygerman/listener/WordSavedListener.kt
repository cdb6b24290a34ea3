package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.word.WordReviewItem

/** Told which word was saved. */
fun interface WordSavedListener {
    fun onWordSaved(item: WordReviewItem)
}
