package mobi.belmevex.easygerman.listener

/** Receives the words a background load found (rows of the caller's word type). */
fun interface WordLoadCallback {
    fun onResult(words: List<*>)
}
