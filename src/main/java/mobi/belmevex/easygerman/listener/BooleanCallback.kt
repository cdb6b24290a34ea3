package mobi.belmevex.easygerman.listener

/** Receives a yes/no result, e.g. whether a word was found or saved. */
fun interface BooleanCallback {
    fun execute(value: Boolean)
}
