/*
 * Holds a buyer's name, time and product as nullable strings.
 */
package mobi.belmevex.easygerman.model.reward

data class DataBuyer(
    val name: String?,
    val time: String?,
    val product: String?
)
