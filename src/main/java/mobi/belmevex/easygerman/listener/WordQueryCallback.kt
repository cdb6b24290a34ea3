package mobi.belmevex.easygerman.listener

/** Receives the words a background query found (rows of the caller's word type). */
fun interface WordQueryCallback {
    fun onResult(words: List<*>)
}
