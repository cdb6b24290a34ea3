package mobi.belmevex.easygerman.listener

/** A word list told that the favourite toggle was set on or off. */
fun interface FavoriteListener {
    fun onActionFavorite(isFavorite: Boolean)
}
