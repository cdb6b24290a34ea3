/*
 * Immutable pair of a suggested word and its genus string.
 */
package mobi.belmevex.easygerman.model

class Suggest(val word: String, val genus: String)
