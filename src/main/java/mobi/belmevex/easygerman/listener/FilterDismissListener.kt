package mobi.belmevex.easygerman.listener

fun interface FilterDismissListener {
    fun onDismissFilter(isSource: Boolean)
}
