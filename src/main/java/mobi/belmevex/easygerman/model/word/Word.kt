/*
 * Immutable record of one vocabulary word with example, image, kind, level, pronunciation,
 * translation.
 */
package mobi.belmevex.easygerman.model.word

data class Word(
    val example: String,
    val image: String,
    val kind: String,
    val level: Int,
    val pronounce: String,
    val translate: String,
    val word: String
)
