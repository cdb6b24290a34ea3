package mobi.belmevex.easygerman.listener

interface TextareaCallback {
    fun onInputChange(text: String)

    fun onFocusChange(text: String)

    fun checkInput(text: String)
}
