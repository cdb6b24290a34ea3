package mobi.belmevex.easygerman.listener

/** Told when a list starts loading. */
fun interface LoadStartCallback {
    fun onLoadStart()
}
