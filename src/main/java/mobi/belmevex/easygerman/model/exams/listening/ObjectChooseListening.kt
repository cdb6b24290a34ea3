/*
 * Holds one listening option's position, text and selection status, which defaults to NORMAL.
 */
package mobi.belmevex.easygerman.model.exams.listening

class ObjectChooseListening(
    val pos: Int,
    val string: String,
    val status: StatusChoose = StatusChoose.NORMAL
) {

    enum class StatusChoose {
        NORMAL, CHOOSE, CORRECT, WRONG
    }
}
