/*
 * Holds an example sentence with its meaning; both default to empty strings.
 */
package mobi.belmevex.easygerman.model.news

data class SimilarExample(
    val sentence: String = "",
    val meaning: String = ""
)
