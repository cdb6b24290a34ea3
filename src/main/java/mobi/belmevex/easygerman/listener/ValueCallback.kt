package mobi.belmevex.easygerman.listener

/** Receives one value, e.g. the clicked item. */
fun interface ValueCallback<T> {
    operator fun invoke(value: T)
}
