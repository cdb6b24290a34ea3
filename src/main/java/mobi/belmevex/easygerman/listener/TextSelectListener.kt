package mobi.belmevex.easygerman.listener

/** Receives text selected on an exam page and the vertical position of the selection. */
fun interface TextSelectListener {
    fun onTextSelected(text: String?, y: Float)
}
