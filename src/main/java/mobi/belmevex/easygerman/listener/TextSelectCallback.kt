package mobi.belmevex.easygerman.listener

/** Receives a word or text the user picked (a tapped word, a typed input, a chosen level). */
fun interface TextSelectCallback {
    fun onTextSelected(text: String)
}
