/*
 * One shown answer text tagged with a fragment position and part index; its status defaults to
 * NORMAL.
 */
package mobi.belmevex.easygerman.model.exams.answer

class ObjectAnswerBsExam2(
    val posFragment: Int,
    val indexPart: Int,
    val textShow: String,
    val status: StatusChoose = StatusChoose.NORMAL
) {
    enum class StatusChoose {
        NORMAL,
        CHOOSE,
        CORRECT,
        WRONG
    }
}
