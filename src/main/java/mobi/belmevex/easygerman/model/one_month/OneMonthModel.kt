/*
 * Immutable value pairing a Double price with an Int sale.
 */
package mobi.belmevex.easygerman.model.one_month

data class OneMonthModel(
    val price: Double,
    val sale: Int,
)
