/*
 * Groups search results into six nullable lists, where null differs from empty.
 */
package mobi.belmevex.easygerman.viewmodel

data class WordsSearchResults(
    val vi: List<Any>?,
    val en: List<Any>?,
    val de: List<Any>?,
    val zhCn: List<Any>?,
    val zhTw: List<Any>?,
    val other: List<Any>?
)
