package mobi.belmevex.easygerman.listener

/** Runs a dictionary search for [text]; [count] and [isAPI24] describe the caller. */
fun interface SearchListener {
    fun onSearch(text: String, count: Int, isAPI24: Boolean)
}
