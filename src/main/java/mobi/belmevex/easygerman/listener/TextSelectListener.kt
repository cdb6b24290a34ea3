package mobi.belmevex.easygerman.listener

interface TextSelectListener {
    /**
     * Receives the text selected in an exam passage and the bottom of its rectangle.
     */
    fun onTextSelected(text: String?, y: Float)
}
