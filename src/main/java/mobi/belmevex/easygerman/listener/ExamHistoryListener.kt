package mobi.belmevex.easygerman.listener

interface ExamHistoryListener {
    /**
     * Receives the history of one exam skill; null when it could not be loaded.
     */
    fun onHistoryLoaded(levelExam: Int, idExam: Int, idSkill: Int, list: ArrayList<*>?)
}
