/*
 * Holds one choice item: its position, text, the user's editable answer, the correct answer and a
 * display status.
 */
package mobi.belmevex.easygerman.model.exams.writing

class ObjectChooseWriting(
    val pos: Int,
    val string: String,
    var yourChoose: String,
    val correct: String,
    val status: StatusChoose = StatusChoose.NORMAL
) {
    /**
     * status is a val that defaults to NORMAL, so a different status needs a new object.
     */
    enum class StatusChoose {
        NORMAL, CHOOSE, CORRECT, WRONG
    }
}
