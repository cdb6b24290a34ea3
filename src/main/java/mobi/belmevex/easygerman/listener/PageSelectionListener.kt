package mobi.belmevex.easygerman.listener

/** Told which page of a pager is now shown. */
fun interface PageSelectionListener {
    fun onPageSelected(position: Int)
}
