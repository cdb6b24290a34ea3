package mobi.belmevex.easygerman.listener

interface ExamSelectionListener<T> {
    fun onSelected(item: T)
}
