package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.favorite_history.HistoryWord

/** Receives the words of the search history. */
fun interface HistoryCallback {
    fun execute(listData: MutableList<HistoryWord>)
}
