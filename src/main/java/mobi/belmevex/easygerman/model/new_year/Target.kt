/*
 * Wraps a list of content strings, and an empty list is allowed.
 */
package mobi.belmevex.easygerman.model.new_year

data class Target(
    val content: List<String>
)
