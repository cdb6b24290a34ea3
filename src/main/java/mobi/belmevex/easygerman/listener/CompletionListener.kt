package mobi.belmevex.easygerman.listener

/** Told when a download ends, and whether it succeeded. */
fun interface CompletionListener {
    fun onComplete(success: Boolean)
}
