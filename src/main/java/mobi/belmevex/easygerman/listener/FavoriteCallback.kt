package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.news.WordReview

/** Told that the favourite mark of the word card at [position] was toggled. */
fun interface FavoriteCallback {
    fun onFavorite(item: WordReview?, position: Int)
}
