package mobi.belmevex.easygerman.listener

/** Receives the selection a web page reports: the active target, its neighbours and the active text's start and end. */
fun interface TextSelectChangeCallback {
    fun execute(activeTarget: String?, targetBeforeActive: String?, targetAfterActive: String?, activeStartIndex: String?, activeEndIndex: String?)
}
