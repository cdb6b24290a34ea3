/*
 * Holds a word, its meaning and a genus that prefixes the displayed word.
 */
package mobi.belmevex.easygerman.model.couple

class WordMeanID(
    var id: Int?, var word: String,
    var mean: String,
    var rememberServer: Int? = 0,
    var source: Int? = 1,
    var genus: String = "",
) {

    val displayWord: String
        get() {
            // With genus "der" and word "Tisch", displayWord gives "der Tisch"; an empty genus
            // gives "Tisch".
            return if (genus.isEmpty()) {
                word
            } else {
                "$genus $word"
            }
        }
}
