/*
 * Pairs an integer type code with untyped, nullable data.
 */
package mobi.belmevex.easygerman.model.news

data class HomeType(
    var type: Int,
    var data: Any?
)
