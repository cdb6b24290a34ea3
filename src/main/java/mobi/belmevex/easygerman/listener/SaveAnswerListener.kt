package mobi.belmevex.easygerman.listener

interface SaveAnswerListener {
    /**
     * Stores [yourChoose] for sub-question [subIndex] of question [mainIndex] in exam part
     * [idDetail]; [isMultiple] is true once the page's questions are all answered.
     */
    fun onSaveAnswer(isMultiple: Boolean, idDetail: Int, mainIndex: Int, subIndex: Int, yourChoose: String)
}
