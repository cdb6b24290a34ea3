/*
 * Moves translateWordLookup onto the IO dispatcher, so the history lookup and the translation run
 * off the main thread.
 */
package mobi.belmevex.easygerman.activity.wordreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun translateWord(
    activity: FlashcardActivity,
    word: String,
    position: Int
) {
    withContext(Dispatchers.IO) {
        translateWordLookup(activity, word, position)
    }
}
