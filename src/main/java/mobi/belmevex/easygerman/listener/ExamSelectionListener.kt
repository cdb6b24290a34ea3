package mobi.belmevex.easygerman.listener

/** Receives the exam (or history entry) the user picked. */
fun interface ExamSelectionListener<T> {
    fun onSelected(item: T)
}
