/*
 * Immutable record of a word with its meaning and phonetic text, all nullable.
 */
package mobi.belmevex.easygerman.model.word

data class RecentWord(
    val word: String?,
    val mean: String?,
    val phonetic: String?
)
