package mobi.belmevex.easygerman.listener

/** Told to go on to the next item, e.g. the next podcast episode. */
fun interface OnNextListener {
    fun onNext()
}
