package mobi.belmevex.easygerman.listener

interface TranslationItemCallback {
    fun onRetry(positionAdapter: Int, idTranslation: Int)

    fun onNewsClick(idNews: String)
}
