package mobi.belmevex.easygerman.listener

/** Told whether an operation succeeded. */
fun interface ResultCallback {
    fun onComplete(result: Boolean)
}
