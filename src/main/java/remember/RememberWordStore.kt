package remember

import android.content.Context
import mobi.belmevex.easygerman.model.RememberWord

/**
 * The remember level of each word played in a game on this device, by word.
 */
class RememberWordStore(context: Context) {
    private val prefs = context.getSharedPreferences("remember_words", Context.MODE_PRIVATE)

    fun contains(word: String): Boolean = prefs.contains(word)

    fun insert(item: RememberWord) = prefs.edit().putInt(item.word, item.remember).apply()

    fun updateLevel(word: String, remember: Int) = prefs.edit().putInt(word, remember).apply()
}
