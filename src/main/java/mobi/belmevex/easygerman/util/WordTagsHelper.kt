/*
 * Looks up a word's Goethe level in a bundled word list and passes the result to a callback on the
 * calling thread. The whole asset is read on every call. A case-insensitive pattern then finds the
 * word at the start of the text, or after a colon and a digit, followed by a colon and a level
 * number. Levels 1 to 6 map to A1 through C2, and anything else gives null.
 */
package mobi.belmevex.easygerman.util

import android.content.Context
import java.util.Locale
import java.util.regex.Pattern

class WordTagsHelper {
    companion object {
        fun getWordTags(context: Context, word: String, onResult: (tag: String?) -> Unit) {
            var tag: String? = null
            val inputStream = context.assets.open("free_notebook/goethe.txt")
            val text = inputStream.bufferedReader().use { it.readText() }

            // The word is matched literally, not as a pattern
            val quotedWord = Pattern.quote(word.lowercase(Locale.getDefault()))
            // For "Haus" this matches "haus:3" at the start of the text, or ":2haus:3" later in
            // it, giving level 3, B1.
            val reg =
                java.lang.String.format("((:\\d%s)|(^%s)):(\\d+?)", quotedWord, quotedWord)
            val m = java.util.regex.Pattern.compile(reg, java.util.regex.Pattern.CASE_INSENSITIVE).matcher(text)

            if (m.find()) {
                when (m.group(4)) {
                    "1" -> tag = "GOETHE A1"
                    "2" -> tag = "GOETHE A2"
                    "3" -> tag = "GOETHE B1"
                    "4" -> tag = "GOETHE B2"
                    "5" -> tag = "GOETHE C1"
                    "6" -> tag = "GOETHE C2"
                }
            }

            onResult(tag)
        }
    }
}
