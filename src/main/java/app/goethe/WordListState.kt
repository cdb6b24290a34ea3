/*
 * A mutable holder with no behaviour. The text, history words, favourites, the Int-keyed
 * PronunciationsResponse map and three string lists all start empty, and loaded stays false until
 * a caller sets it.
 */
package app.goethe

import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.recognize.PronunciationsResponse

class WordListState {
    var text: String = ""
    var words = arrayListOf<HistoryWord>()
    var favorites = arrayListOf<WordReview>()
    var wordLevels = hashMapOf<Int, PronunciationsResponse>()
    var sentences: List<String> = listOf()
    var translations: List<String> = listOf()
    var hints: List<String> = listOf()
    var loaded: Boolean = false
}
