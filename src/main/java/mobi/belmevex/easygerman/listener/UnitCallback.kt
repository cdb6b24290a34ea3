package mobi.belmevex.easygerman.listener

/** A click or action with no value. */
fun interface UnitCallback {
    operator fun invoke()
}
