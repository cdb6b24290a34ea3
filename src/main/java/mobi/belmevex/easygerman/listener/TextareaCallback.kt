package mobi.belmevex.easygerman.listener

/** Receives what the user types into a web page text area. */
interface TextareaCallback {
    fun onInputChange(text: String)
    fun onFocusChange(text: String)
    fun checkInput(text: String)
}
