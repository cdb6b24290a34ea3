/*
 * Pairs an integer time with a string value; neither has a default.
 */
package mobi.belmevex.easygerman.model.news

data class Marks(
    val time: Int,
    val value: String
)
