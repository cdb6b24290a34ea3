package mobi.belmevex.easygerman.listener

/** Receives three values about a clicked category row (e.g. id, name, server id). */
fun interface CategoryClickCallback {
    operator fun invoke(first: Any?, second: Any?, third: Any?)
}
