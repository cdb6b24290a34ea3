package mobi.belmevex.easygerman.listener

import android.view.View

/** A row of the word review list: open the word, speak it, or edit its note. */
interface WordsReviewCallback {
    fun onItemClick(view: View, word: String, position: Int)
    fun audioClick(view: View, word: String, position: Int)
    fun audioLongClick(word: String)
    fun addNoteCallback(view: View, word: String, wordLength: Int, position: Int)
}
