package mobi.belmevex.easygerman.listener

/** A row of the translation requests list: retry a failed request, or open its article. */
interface TranslationItemCallback {
    fun onRetry(positionAdapter: Int, idTranslation: Int)
    fun onNewsClick(idNews: String)
}
