package mobi.belmevex.easygerman.listener

/** Receives the selection a web page reports: the active target, its neighbours and its text. */
fun interface TextSelectChangeCallback {
    fun execute(activeTarget: String?, targetBeforeActive: String?, targetAfterActive: String?, activeText: String?)
}
