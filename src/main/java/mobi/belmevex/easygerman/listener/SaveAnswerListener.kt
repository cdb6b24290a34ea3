package mobi.belmevex.easygerman.listener

/** Stores the answer chosen for sub-question [subIndex] of question [mainIndex] in part [idDetail]. */
fun interface SaveAnswerListener {
    fun onSaveAnswer(isMultiple: Boolean, idDetail: Int, mainIndex: Int, subIndex: Int, yourChoose: String)
}
