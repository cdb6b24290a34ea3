package mobi.belmevex.easygerman.listener

/** Receives the saved attempts of one skill of one exam; null when they could not be loaded. */
fun interface ExamHistoryListener {
    fun onHistoryLoaded(levelExam: Int, idExam: Int, idSkill: Int, list: ArrayList<*>?)
}
