package mobi.belmevex.easygerman.listener

/**
 * The selected text and four offsets, all as the page script sends them.
 */
fun interface TextSelectChangeCallback {
    fun execute(text: String?, start: String, end: String, left: String, right: String)
}
