/*
 * A mutable header with a list of word and meaning pairs, each with an isTranslate flag that
 * starts false.
 */
package mobi.belmevex.easygerman.model.videos.vocabulary

data class DataListWord(
    var header: String?,
    var listBody: List<DetailWord>?
) {
    data class DetailWord(
        var word: String?,
        var meaning: String?,
        var isTranslate: Boolean = false,
    )
}
