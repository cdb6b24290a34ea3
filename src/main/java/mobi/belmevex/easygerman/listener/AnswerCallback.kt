package mobi.belmevex.easygerman.listener

/** Receives two values about a clicked item (which and what); each caller names their types. */
fun interface AnswerCallback {
    operator fun invoke(first: Any?, second: Any?)
}
