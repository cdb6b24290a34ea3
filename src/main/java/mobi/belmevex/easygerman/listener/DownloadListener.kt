package mobi.belmevex.easygerman.listener

/** Told when a database download has finished, and whether it succeeded. */
fun interface DownloadListener {
    fun onDownloadFinished(success: Boolean)
}
