package mobi.belmevex.easygerman.listener

/** A step to run: a button action, a retry, the end of an animation. */
fun interface ActionCallback {
    fun execute()
}
