/*
 * Pairs a list of answer items with a display kind, which defaults to TEXTVIEW.
 */
package mobi.belmevex.easygerman.model.exams.answer

class ObjectAnswerBsExam (
    val typeView: StatusChoose = StatusChoose.TEXTVIEW,
    val list2: ArrayList<ObjectAnswerBsExam2>
) {
    enum class StatusChoose {
        TEXTVIEW,
        RECYCLVIEW,
        HEADER
    }
}
