package mobi.belmevex.easygerman.listener

/** The host screen, told when the fragment is ready. */
fun interface HostCallback {
    fun onReady()
}
