package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.other.LanguageItem

/** Receives the language picked on the wheel. */
fun interface LanguageItemCallback {
    fun onLanguageItemClick(languageItem: LanguageItem)
}
