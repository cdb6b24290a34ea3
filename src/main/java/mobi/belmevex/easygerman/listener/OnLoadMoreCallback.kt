package mobi.belmevex.easygerman.listener

/** Told when the list was scrolled to its end and wants the next page. */
fun interface OnLoadMoreCallback {
    fun onLoadMore()
}
