package mobi.belmevex.easygerman.listener

/** Receives the loaded search history (its rows are the caller's history items). */
fun interface HistoryLoadCallback {
    fun onLoaded(listHistory: List<*>)
}
