package mobi.belmevex.easygerman.listener

/** A screen that handles the back step itself. */
interface OnBackListener {
    fun onBack()
}
