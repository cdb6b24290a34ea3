package mobi.belmevex.easygerman.listener

/** Receives the result of an export (the written file path, or null when it failed). */
fun interface ExportCallBack {
    fun execute(result: String?)
}
