/*
 * Prefixes a word with its genus, taken from WordReviewDao's lookup or else the WordReview item,
 * unless the word already holds that genus as a whitespace-separated token.
 */
package mobi.belmevex.easygerman.util.word

import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.WordReview

object WordTextHelper {

    @JvmStatic
    fun formatWordWithGenus(item: WordReview, text: String?): String {
        // Null becomes an empty string and empty text returns unchanged, skipping the lookup.
        if (text.isNullOrEmpty()) return text ?: ""
        val displayWord = pickDisplayWord(item, text)

        if (displayWord.isEmpty())
            return text

        return "$displayWord $text"
    }

    @JvmStatic
    fun pickDisplayWord(item: WordReview, word: String): String {
        // A blank DAO result falls back to item.genus.
        val genus = WordReviewDao.getGenusOfWord(word)?.takeUnless { it.isBlank() }
            ?: item.genus?.takeUnless { it.isBlank() }
            ?: ""
        if (genus.isEmpty()) return ""

        // The word already contains the genus, so nothing needs to be prepended.
        if (Regex("\\s+").split(word).any { it.equals(genus, ignoreCase = true) }) return ""

        return genus
    }
}
