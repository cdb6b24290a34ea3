package mobi.belmevex.easygerman.listener

import android.view.View
import mobi.belmevex.easygerman.model.news.WordReview

/** A row of the word list screen: speak, open, edit, note or remember a word. */
interface WordReviewListener {
    fun onSpeakWord(word: String?)
    fun onEditWord(idNoteBook: Int, position: Int, wordReview: WordReview)
    fun onWordDetail(view: View?, word: String?, position: Int)
    fun onAddToNotebook(wordReview: WordReview?, position: Int)
    fun onEditNote(view: View?, position: Int, wordReview: WordReview)
    fun onSpeakAudio(view: View?, word: String?, linkAudio: String?, position: Int)
    fun onToggleRemember(word: String?)
}
