/*
 * Translates one flashcard word and pushes the result into the adapter. It first picks the
 * language direction, translates on the caller's dispatcher, and hands only a non-null result to
 * the main thread.
 */
package mobi.belmevex.easygerman.activity.wordreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.util.word.WordTranslator

internal suspend fun translateWordLookup(
    activity: FlashcardActivity,
    word: String,
    position: Int
) {
    // History mode comes from the launching intent. Unlike fetchMean, the history entry is found
    // by the word's text rather than by position.
    val isHistoryMode = activity.intent.getBooleanExtra("extra_history_words", false)
    var sourceLanguage = "de"
    var targetLanguage = activity.preferenceHelper.getCurrentLanguageCode()

    if (isHistoryMode) {
        // A history word in another language is translated into German
        val historyWord = HistoryWordDb.findHistoryWord(word)
        // With no matching history entry, the default direction stays.
        if (historyWord != null) {
            val language = historyWord.languageCode
            if (!language.isNullOrEmpty() && language != "de") {
                sourceLanguage = language
                targetLanguage = "de"
            }
        }
    }

    val translated = WordTranslator.translate(sourceLanguage, targetLanguage, word)

    // A null translation leaves the card unchanged, with no fallback text shown.
    if (translated != null) {
        withContext(Dispatchers.Main) {
            translateWordUpdate(activity, position, translated)
        }
    }
}
