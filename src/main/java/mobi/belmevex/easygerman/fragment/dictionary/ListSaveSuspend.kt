/*
 * Hands the list, which may be null, straight to the language store's save.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import app.language.LanguageStore

suspend fun ListSaveSuspend(languageStore: LanguageStore, list: List<LanguageRespond>?) {
    languageStore.save(list)
}
