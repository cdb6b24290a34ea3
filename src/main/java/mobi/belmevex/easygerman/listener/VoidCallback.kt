package mobi.belmevex.easygerman.listener

/** Called with no value, e.g. before a background task starts. */
fun interface VoidCallback {
    fun execute()
}
