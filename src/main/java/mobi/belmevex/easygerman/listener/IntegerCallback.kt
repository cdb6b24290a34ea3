package mobi.belmevex.easygerman.listener

/** Receives a number: a clicked position or a progress count. */
fun interface IntegerCallback {
    fun execute(value: Int)
}
