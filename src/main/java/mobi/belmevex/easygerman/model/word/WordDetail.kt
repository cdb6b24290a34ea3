/*
 * Groups a list of Word entries under a vocabulary name with a count.
 */
package mobi.belmevex.easygerman.model.word

data class WordDetail(
    val count: Int,
    val vocabulary: String,
    val word: List<Word>
)
