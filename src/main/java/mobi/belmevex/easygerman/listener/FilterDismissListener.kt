package mobi.belmevex.easygerman.listener

/** Told when the news filter sheet closes; true when the last change was the source. */
fun interface FilterDismissListener {
    fun onDismissFilter(lastIsSource: Boolean)
}
