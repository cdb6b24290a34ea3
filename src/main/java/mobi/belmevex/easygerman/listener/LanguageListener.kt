package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.other.LanguageItem

/** Receives the language the user picked. */
fun interface LanguageListener {
    fun onLanguageSelected(languageItem: LanguageItem)
}
