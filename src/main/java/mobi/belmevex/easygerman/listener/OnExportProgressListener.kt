package mobi.belmevex.easygerman.listener

/** Receives the number of words exported so far. */
fun interface OnExportProgressListener {
    fun onExportProgress(progress: Int)
}
