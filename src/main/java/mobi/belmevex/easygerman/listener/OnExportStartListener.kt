package mobi.belmevex.easygerman.listener

/** Told when an export starts. */
fun interface OnExportStartListener {
    fun onExportStart()
}
